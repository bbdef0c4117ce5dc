package unnamed;

import org.osmdroid.tileprovider.tilesource.ITileSource;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.GeoPoint;

/** The map's tiles (OpenTopoMap, as its copyright notice says) and the centre used without a start. */
public final class MapDefaults {
    public static final ITileSource tileSource = new XYTileSource("OpenTopoMap", 0, 17, 256, ".png",
            new String[]{"https://a.tile.opentopomap.org/", "https://b.tile.opentopomap.org/",
                    "https://c.tile.opentopomap.org/"},
            "© OpenStreetMap contributors, SRTM | © OpenTopoMap (CC-BY-SA)");
    public static final GeoPoint defaultCenter = new GeoPoint(51.1657, 10.4515);

    private MapDefaults() {
    }
}
