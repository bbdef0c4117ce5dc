// Stand-in for kotlinx.serialization's @Serializable marker (read only by its compiler plugin, not at work on Java).
package unnamed;

public @interface SerializableModel {
}
