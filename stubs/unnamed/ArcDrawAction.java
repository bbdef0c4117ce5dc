// Stand-in for the draw action of a circle arc: its centre, radius and the holder of its layer handle.
package unnamed;

import kotlin.jvm.internal.Ref;

public final class ArcDrawAction {
    public final int kind;
    public final GeoPosition center;
    public final Dimension radius;
    public final Ref.ObjectRef handleHolder;

    public ArcDrawAction(GeoPosition center, Dimension radius, Ref.ObjectRef handleHolder, int kind) {
        this.kind = kind;
        this.center = center;
        this.radius = radius;
        this.handleHolder = handleHolder;
    }
}
