// Stand-in for the Kotlin runtime's marker of a Java collection type seen as a Kotlin one: the real KMappedMarker.
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface MappedMarker extends KMappedMarker {
}
