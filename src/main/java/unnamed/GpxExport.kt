package unnamed

import java.io.File

/** A written GPX file with its track's point count, merged stats, notes and the alternatives used. */
data class GpxExport(
    val file: File,
    val pointCount: Int,
    val stats: RouteStats,
    val notes: List<Any?>,
    val extras: List<Any?>,
)
