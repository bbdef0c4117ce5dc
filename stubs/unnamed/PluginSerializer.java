// Stand-in for kotlinx.serialization's GeneratedSerializer, under the name the data classes use.
package unnamed;

public interface PluginSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T> {
}
