package unnamed;

import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.util.GeoPoint;

/** The map picker's tiles (the topographic ones its copyright notice names) and the centre used without a start. */
public final class MapDefaults {
    public static final ITileSource tileSource = MapTiles.TOPO;
    public static final GeoPoint defaultCenter = new GeoPoint(51.1657, 10.4515);

    private MapDefaults() {
    }
}
