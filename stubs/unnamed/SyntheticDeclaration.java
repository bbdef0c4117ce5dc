// Stand-in for the marker the serialization plugin puts on a generated $serializer (hidden synthesized declaration).
package unnamed;

public @interface SyntheticDeclaration {
}
