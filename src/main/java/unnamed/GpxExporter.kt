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

class GpxExporter(
    val waypoints: ArrayList<Waypoint>,
    val options: AppSettings,
    val alternatives: List<Any?>,
    val appHolder: MixedStateHolder,
    val messages: RouteMessages,
    val preferences: RoutePreferences,
    completion: fu?,
) : f22(2, completion), qc0 {
    var useAlternatives = 0
    var label = 0
    var scope: Any? = null

    override fun g(value: Any?, completion: Any?): Any? {
        val coroutineScope = value as sv
        return (r(completion as fu, coroutineScope) as GpxExporter).u(lb2.a)
    }

    override fun r(completion: fu, value: Any?): fu {
        val exporter = GpxExporter(waypoints, options, alternatives, appHolder, messages, preferences, completion)
        exporter.scope = value
        return exporter
    }

    @Suppress("UNCHECKED_CAST")
    override fun u(result: Any?): Any? {
        val step = label
        var useExtra = 1
        val segmentResults: Any?
        if (step != 0) {
            if (step != 1) {
                c.p("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            useExtra = useAlternatives
            ln0.D(result)
            segmentResults = result
        } else {
            ln0.D(result)
            // Fewer than two waypoints gives c.e a message and returns null, and no file is
            // written.
            if (waypoints.size < 2) {
                c.e(messages.notEnoughWaypoints())
                return null
            }
            val coroutineScope = scope as sv
            // Locale.US keeps the lowercasing independent of the device locale. For example, "I"
            // does not become a dotless i under a Turkish locale.
            val flagged: Boolean = if (options.enabled) {
                RouteProvider.flaggedProviders.contains(options.provider.lowercase(Locale.US))
            } else {
                false
            }
            // Alternatives are used only when the provider is flagged and the list is non-empty.
            // flagged is passed on separately either way.
            if (!flagged || alternatives.isEmpty()) {
                useExtra = 0
            }
            // One routing task per pair of consecutive waypoints
            val range = ho0.F(0, waypoints.size - 1)
            val tasks = ArrayList<Any?>(zn.m(range, 10))
            val iterator = range.iterator()
            while ((iterator as nl0).f) {
                val index = (iterator as hl0).nextInt()
                tasks.add(
                    k2.i(
                        coroutineScope,
                        RouteSegmentTask(
                            waypoints, index, useExtra != 0, flagged, messages,
                            options, appHolder, preferences, alternatives, null,
                        ),
                    ),
                )
            }
            // useExtra is kept in a field before suspending because step 1 restores it from
            // useAlternatives.
            scope = null
            useAlternatives = useExtra
            label = 1
            // With no tasks, f50.d is used directly without suspending.
            if (tasks.isEmpty()) {
                segmentResults = f50.d
            } else {
                // Waits for all tasks, registering a completion handler on each
                val deferreds = tasks.toArray(arrayOfNulls<ez>(0))
                val awaitAll = df(deferreds)
                val continuation = rk(1, qm0.u(this))
                continuation.v()
                val length = deferreds.size
                val nodes = arrayOfNulls<bf>(length)
                for (n in 0 until length) {
                    val deferred = deferreds[n]
                    (deferred as qn0).start()
                    val node = bf(awaitAll, continuation)
                    node.i = ln0.u(deferred, true, node)
                    nodes[n] = node
                }
                val disposer = cf(nodes)
                for (n in 0 until length) {
                    val node = nodes[n]
                    le.a.putObjectVolatile(node, bf.k, disposer)
                }
                if (continuation.u() !is y51) {
                    disposer.b()
                } else {
                    continuation.y(disposer)
                }
                segmentResults = continuation.t()
            }
            if (segmentResults === tv.COROUTINE_SUSPENDED) {
                return tv.COROUTINE_SUSPENDED
            }
        }
        val results = segmentResults as List<SegmentResult>
        val trackLists = ArrayList<Any?>(zn.m(results, 10))
        for (segment in results) {
            trackLists.add(segment.points)
        }
        // Joins the segments, dropping a first point that repeats the previous last one
        val track = ArrayList<Any?>()
        for (entry in trackLists) {
            val segmentPoints = entry as List<Any?>
            if (!segmentPoints.isEmpty()) {
                // Only lat and lon are compared, not ele. Example: if one segment ends at (52.5,
                // 13.4) and the next starts there, the next segment's first point is dropped.
                // Empty segments add nothing and do not change the last point.
                val repeated = !track.isEmpty()
                    && lm0.g((yn.X(segmentPoints) as TrackPoint).lat, (yn.e0(track) as TrackPoint).lat)
                    && lm0.g((yn.X(segmentPoints) as TrackPoint).lon, (yn.e0(track) as TrackPoint).lon)
                track.addAll(segmentPoints.subList(if (repeated) 1 else 0, segmentPoints.size))
            }
        }
        val holder = appHolder
        val title = (yn.X(waypoints) as Waypoint).label + " -> " + (yn.e0(waypoints) as Waypoint).label
        val builder = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\" creator=\"BikeRoutePlanner (via bbbike.org)\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n  <trk>\n    <name>")
        // "&" is replaced first, so the "&" inside the entities added afterwards is not escaped
        // again. Example: A & <B> becomes A &amp; &lt;B&gt;.
        builder.append(f12.E(f12.E(f12.E(f12.E(title, "&", "&amp;"), "<", "&lt;"), ">", "&gt;"), "\"", "&quot;"))
        builder.append("</name>\n    <trkseg>\n")
        for (entry in track) {
            val point = entry as TrackPoint
            builder.append("      <trkpt lat=\"")
            val lat = point.lat
            val ele = point.ele
            // StringBuilder.append(Double) always writes "." as the decimal separator, whatever
            // the locale.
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
        // The name has one-second resolution, and FileOutputStream truncates an existing file with
        // the same name.
        val fileName = wg1.l("route_", SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()), ".gpx")
        val file = File(dir, fileName)
        val charset = am.a
        val stream = FileOutputStream(file)
        // On failure lm0.n runs with the exception before it is rethrown. On success the stream is
        // closed after the write.
        try {
            lh.f0(stream, gpx, charset)
        } catch (e: Throwable) {
            lm0.n(stream, e)
            throw e
        }
        stream.close()
        // The count is taken after repeated joint points were dropped.
        val pointCount = track.size
        val statsList = ArrayList<Any?>(zn.m(results, 10))
        for (segment in results) {
            statsList.add(segment.stats)
        }
        val idSets = ArrayList<Any?>(zn.m(statsList, 10))
        for (entry in statsList) {
            val parts = (entry as RouteStats).parts as Iterable<StatEntry>
            val ids = ArrayList<Any?>(zn.m(parts, 10))
            for (part in parts) {
                ids.add(Integer.valueOf(part.id))
            }
            idSets.add(yn.q0(ids))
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
                // Example: {1, 2, 3} and {2, 3, 4} leave {2, 3}.
                common = yn.a0(common as Set<*>, next)
            }
        }
        val shared = common as Set<*>?
        val sharedIds = (shared ?: j50.d) as Iterable<*>
        val sortedIds: List<*>
        // Ids are sorted ascending, so merged stats come out in id order whatever the set order.
        if (sharedIds is Collection<*>) {
            if (sharedIds.size <= 1) {
                sortedIds = yn.n0(sharedIds)
            } else {
                val array = sharedIds.toTypedArray()
                if (array.size > 1) {
                    Arrays.sort(array)
                }
                sortedIds = array.asList()
            }
        } else {
            val mutable = yn.p0(sharedIds)
            if ((mutable as ArrayList<*>).size > 1) {
                Collections.sort(mutable as MutableList<Int>)
            }
            sortedIds = mutable
        }
        val merged = ArrayList<Any?>(zn.m(sortedIds, 10))
        for (idValue in sortedIds) {
            val id = (idValue as Number).toInt()
            val matches = ArrayList<StatEntry>(zn.m(statsList, 10))
            // The first part with the id is taken from each segment. If a segment has none, the
            // method returns null.
            outer@ for (entry in statsList) {
                for (part in (entry as RouteStats).parts as List<StatEntry>) {
                    if (part.id == id) {
                        matches.add(part)
                        continue@outer
                    }
                }
                nk1.i("Collection contains no element matching the predicate.")
                return null
            }
            // Example: values 1.5 and 2.0 give 3.5. The merged entry is valid only if every
            // segment's part is valid.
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
        val durations = ArrayList<Int?>(zn.m(statsList, 10))
        for (entry in statsList) {
            durations.add((entry as RouteStats).duration)
        }
        var distance = 0.0
        for (entry in statsList) {
            distance += (entry as RouteStats).distance
        }
        // The total duration is only known when every segment has one
        var known: ArrayList<Int>? = ArrayList()
        for (duration in durations) {
            if (duration != null) {
                known!!.add(duration)
            }
        }
        // Example: durations [600, 300] give 900, while [600, null] give null. The distance is
        // summed in either case.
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
            eo.S(segment.notes, notes)
        }
        // The key is id, or text when id is null. The first note with a key is kept, and the
        // original order is preserved.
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
        // Alternatives are returned only when they were used for the segments. Otherwise f50.d is
        // returned.
        val extras = if (useExtra != 0) alternatives else f50.d
        return GpxExport(file, pointCount, stats, uniqueNotes, extras)
    }
}
