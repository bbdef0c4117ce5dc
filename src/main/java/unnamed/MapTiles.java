package unnamed;

import org.osmdroid.tileprovider.tilesource.XYTileSource;

/**
 * The map's tile sources.
 */
public final class MapTiles {
    // OpenTopoMap: topographic tiles up to zoom 17.
    public static final XYTileSource TOPO = new XYTileSource("OpenTopoMap", 0, 17, 256, ".png",
            new String[]{"https://a.tile.opentopomap.org/", "https://b.tile.opentopomap.org/", "https://c.tile.opentopomap.org/"},
            "© OpenStreetMap contributors, SRTM | © OpenTopoMap (CC-BY-SA)");
}
