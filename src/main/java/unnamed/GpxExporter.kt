/*
 * Builds a GPX track for a route through the waypoints and returns it with merged statistics. Step
 * 0 starts one async RouteSegmentTask per consecutive pair of waypoints and waits for all of them.
 * Step 1, or the same call when nothing suspends, joins their points into one track and writes a
 * GPX 1.1 file under the application's cache directory. It then merges the segment stats and notes
 * into a GpxExport. useAlternatives carries the choice about alternatives across the suspension,
 * and scope is cleared before waiting.
 */
package unnamed

import android.app.Application
import io.github.briberex.bikerouteplanner.data.RoutePreferences
import io.github.briberex.bikerouteplanner.data.Waypoint
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class GpxExporter(
    val waypoints: ArrayList<Waypoint>,
    val options: AppSettings,
    val alternatives: List<Any?>,
    val appHolder: MixedStateHolder,
    val messages: RouteMessages,
    val preferences: RoutePreferences,
    completion: ContinuationStep?,
) : SuspendLambdaStep(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Is 1 when alternatives were passed to the segment tasks and must be returned, and 0
     * otherwise; a resume at step 1 reads it back.
     */
    var useAlternatives = 0
    var label = 0
    /**
     * Set by create to the CoroutineScope and used only in step 0.
     */
    var scope: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as CoroutineScope
        return create(completion as ContinuationStep, coroutineScope).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationStep, value: Any?): ContinuationStep {
        val exporter = GpxExporter(waypoints, options, alternatives, appHolder, messages, preferences, completion)
        exporter.scope = value
        return exporter
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val step = label
        var useExtra = 1
        val segmentResults: Any?
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            useExtra = useAlternatives
            ResultUtils.throwOnFailure(result)
            segmentResults = result
        } else {
            ResultUtils.throwOnFailure(result)
            // Fewer than two waypoints throw IllegalArgumentException with a message, and no file
            // is written.
            if (waypoints.size < 2) {
                throw IllegalArgumentException(messages.notEnoughWaypoints())
            }
            val coroutineScope = scope as CoroutineScope
            // The provider is lowercased with Locale.US so the lookup does not depend on the
            // device locale; "ABC" is looked up as "abc".
            val flagged: Boolean = if (options.enabled) {
                RouteProvider.flaggedProviders.contains(options.provider.lowercase(Locale.US))
            } else {
                false
            }
            if (!flagged || alternatives.isEmpty()) {
                useExtra = 0
            }
            // One routing task per pair of consecutive waypoints
            val range = 0 until waypoints.size - 1
            // Four waypoints give indexes 0, 1 and 2, so three tasks each route from waypoint i to
            // i + 1.
            val tasks = ArrayList<Any?>(range.collectionSizeOrDefault(10))
            val iterator = range.iterator()
            while (iterator.hasNext()) {
                val index = iterator.nextInt()
                tasks.add(
                    CoroutineBuilders.async(
                        coroutineScope,
                        RouteSegmentTask(
                            waypoints, index, useExtra != 0, flagged, messages,
                            options, appHolder, preferences, alternatives, null,
                        ),
                    ),
                )
            }
            scope = null
            useAlternatives = useExtra
            label = 1
            // With no tasks, an empty list is used directly without suspending.
            if (tasks.isEmpty()) {
                segmentResults = emptyList<Any?>()
            } else {
                // Waits for all tasks, registering a completion handler on each
                val deferreds = tasks.toArray(arrayOfNulls<Deferred<*>>(0))
                val awaitAll = AwaitAll(deferreds)
                val continuation = CancellableContinuationImpl(1, Interception.intercepted(this))
                continuation.initCancellability()
                val length = deferreds.size
                val nodes = arrayOfNulls<AwaitAllNode>(length)
                for (n in 0 until length) {
                    val deferred = deferreds[n]
                    (deferred as Job).start()
                    val node = AwaitAllNode(awaitAll, continuation)
                    node.handle = deferred.invokeOnCompletion(node)
                    nodes[n] = node
                }
                val disposer = DisposeHandlersOnCancel(nodes)
                for (n in 0 until length) {
                    val node = nodes[n]
                    // The disposer is stored with a volatile write, so a handler completing on
                    // another thread sees it.
                    UnsafeAccess.UNSAFE.putObjectVolatile(node, AwaitAllNode.disposerOffset, disposer)
                }
                // If the continuation completed while the handlers were being registered, they are
                // disposed at once; otherwise they are disposed only on cancellation.
                if (continuation.state !is NotCompleted) {
                    disposer.disposeAll()
                } else {
                    continuation.invokeOnCancellation(disposer)
                }
                // getResult gives COROUTINE_SUSPENDED while tasks are still running, or the result
                // list when it is already available.
                segmentResults = continuation.getResult()
            }
            if (segmentResults === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // The results follow task order, so segment i is the route from waypoint i to i + 1.
        val results = segmentResults as List<SegmentResult>
        val trackLists = ArrayList<Any?>(results.collectionSizeOrDefault(10))
        for (segment in results) {
            trackLists.add(segment.points)
        }
        // Joins the segments, dropping a first point that repeats the previous last one
        val track = ArrayList<Any?>()
        for (entry in trackLists) {
            val segmentPoints = entry as List<Any?>
            if (!segmentPoints.isEmpty()) {
                // Only lat and lon are compared and elevation is ignored, so segments [A, B] and
                // [B', C], where B' has B's coordinates, join to [A, B, C].
                val repeated = !track.isEmpty()
                    && (segmentPoints.first() as TrackPoint).lat == (track.last() as TrackPoint).lat
                    && (segmentPoints.first() as TrackPoint).lon == (track.last() as TrackPoint).lon
                track.addAll(segmentPoints.subList(if (repeated) 1 else 0, segmentPoints.size))
            }
        }
        val holder = appHolder
        val title = (waypoints.first() as Waypoint).label + " -> " + (waypoints.last() as Waypoint).label
        val builder = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"BikeRoutePlanner (via bbbike.org)\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n  <trk>\n    <name>")
        // "&" is replaced first, so the "&" inside the entities added afterwards is not escaped
        // again. Example: A & <B> becomes A &amp; &lt;B&gt;.
        builder.append(title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"))
        builder.append("</name>\n    <trkseg>\n")
        for (entry in track) {
            val point = entry as TrackPoint
            builder.append("      <trkpt lat=\"")
            val lat = point.lat
            val ele = point.ele
            // Coordinates use the default StringBuilder formatting of their values, and an ele
            // element is written only when an elevation is present.
            builder.append(lat)
            builder.append("\" lon=\"")
            builder.append(point.lon)
            builder.append("\">")
            if (ele != null) {
                builder.append("<ele>")
                builder.append(ele)
                builder.append("</ele>")
            }
            builder.append("</trkpt>\n")
        }
        val gpx = builder.append("    </trkseg>\n  </trk>\n</gpx>\n").toString()
        val dir = File((holder.second as Application).cacheDir, "gpx")
        dir.mkdirs()
        // The name is route_ plus the local time as yyyyMMdd_HHmmss, so it changes at most once
        // per second.
        val fileName = "route_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".gpx"
        val file = File(dir, fileName)
        val charset = Charsets.UTF_8
        val stream = FileOutputStream(file)
        // On failure closeSafely runs with the exception before it is rethrown. On success the
        // stream is closed after the write.
        try {
            stream.write(gpx.toByteArray(charset))
        } catch (e: Throwable) {
            CloseableUtils.closeSafely(stream, e)
            throw e
        }
        stream.close()
        // Counts the joined track after repeated points were dropped, not the sum of segment
        // sizes.
        val pointCount = track.size
        val statsList = ArrayList<Any?>(results.collectionSizeOrDefault(10))
        for (segment in results) {
            statsList.add(segment.stats)
        }
        val idSets = ArrayList<Any?>(statsList.collectionSizeOrDefault(10))
        for (entry in statsList) {
            val parts = (entry as RouteStats).parts as Iterable<StatEntry>
            val ids = ArrayList<Any?>(parts.collectionSizeOrDefault(10))
            for (part in parts) {
                ids.add(Integer.valueOf(part.id))
            }
            // Turning each segment's ids into a set means an id repeated within one segment counts
            // once.
            idSets.add(ids.toSet())
        }
        // Only ids present in every segment are kept
        val setIterator = idSets.iterator()
        var common: Any?
        if (!setIterator.hasNext()) {
            common = null
        } else {
            common = setIterator.next()
            while (setIterator.hasNext()) {
                val next = setIterator.next() as Set<*>
                // Sets {1, 2, 3} and {2, 3, 4} leave {2, 3}; with no segments, common stays null
                // and is treated as an empty set.
                common = (common as Set<*>).intersect(next)
            }
        }
        val shared = common as Set<*>?
        val sharedIds = (shared ?: emptySet<Any?>()) as Iterable<*>
        val sortedIds: List<*>
        // The shared ids are sorted ascending, so the merged entries are ordered by id.
        if (sharedIds is Collection<*>) {
            if (sharedIds.size <= 1) {
                sortedIds = sharedIds.toList()
            } else {
                val array = sharedIds.toTypedArray()
                if (array.size > 1) {
                    Arrays.sort(array)
                }
                sortedIds = array.asList()
            }
        } else {
            val mutable = sharedIds.toMutableList()
            if ((mutable as ArrayList<*>).size > 1) {
                Collections.sort(mutable as MutableList<Int>)
            }
            sortedIds = mutable
        }
        val merged = ArrayList<Any?>(sortedIds.collectionSizeOrDefault(10))
        for (idValue in sortedIds) {
            val id = (idValue as Number).toInt()
            val matches = ArrayList<StatEntry>(statsList.collectionSizeOrDefault(10))
            // Each shared id appears in every segment's set, so each segment yields exactly one
            // match, the first part with that id.
            outer@ for (entry in statsList) {
                for (part in (entry as RouteStats).parts as List<StatEntry>) {
                    if (part.id == id) {
                        matches.add(part)
                        continue@outer
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            // Parts with values 1.5 and 2.0 and validity true and false merge into StatEntry(id,
            // 3.5, false).
            var total = 0.0
            for (part in matches) {
                total += part.value
            }
            var allValid = true
            for (part in matches) {
                if (!part.valid) {
                    allValid = false
                    break
                }
            }
            merged.add(StatEntry(id, total, allValid))
        }
        val durations = ArrayList<Int?>(statsList.collectionSizeOrDefault(10))
        for (entry in statsList) {
            durations.add((entry as RouteStats).duration)
        }
        var distance = 0.0
        for (entry in statsList) {
            // The total distance is the plain sum of segment distances, with no checks.
            distance += (entry as RouteStats).distance
        }
        // The total duration is only known when every segment has one
        var known: ArrayList<Int>? = ArrayList()
        for (duration in durations) {
            if (duration != null) {
                known!!.add(duration)
            }
        }
        // Durations [300, null] leave one known value out of two, so the total duration becomes
        // null.
        if (known!!.size != durations.size) {
            known = null
        }
        val totalDuration: Int?
        if (known != null) {
            var sum = 0
            for (duration in known) {
                sum += duration
            }
            totalDuration = sum
        } else {
            totalDuration = null
        }
        val stats = RouteStats(distance, totalDuration, merged)
        val notes = ArrayList<Any?>()
        for (segment in results) {
            notes.addAll(segment.notes)
        }
        // Notes are deduplicated by id, or by text when the id is null; the first occurrence is
        // kept and the original order stays.
        val seen = HashSet<Any?>()
        val uniqueNotes = ArrayList<Any?>()
        for (entry in notes) {
            val note = entry as RouteNote
            var key = note.id
            if (key == null) {
                key = note.text
            }
            if (seen.add(key)) {
                uniqueNotes.add(entry)
            }
        }
        // Alternatives are returned only when they were used for the segments. Otherwise an empty
        // list is returned.
        val extras = if (useExtra != 0) alternatives else emptyList()
        return GpxExport(file, pointCount, stats, uniqueNotes, extras)
    }
}
