/*
 * One class plays many unrelated roles, picked by kind. Each role keeps its state in the untyped
 * slots first, second and third, and each method casts those slots to the types its role expects.
 * The constructors fill the slots for one role each. The roles include startup initialization,
 * item routing, a map tap handler, a serializing request body converter, two route API clients, a
 * per-thread value store, a locale cache and emoji sequence matching. A method only works on an
 * instance built for its role, since the casts fail for other slot contents. getInstance keeps one
 * shared instance of the context-based role.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.LocaleList
import android.os.Trace
import android.view.View

import io.github.briberex.bikerouteplanner.data.RoutePreferences
import io.github.briberex.bikerouteplanner.data.Waypoint

import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlinx.serialization.KSerializer
import kotlinx.serialization.StringFormat

import okhttp3.MediaType

import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class MixedStateHolder : MapEventsReceiver, RequestBodyConverter, SharedContract, ImeActionHandler {

    // Selects which of the merged variants this instance is
    val kind: Int

    // Fields
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    // Companion object for singleton and lock
    companion object {
        /**
         * Volatile so that a thread taking the unlocked fast path in getInstance sees a fully
         * constructed object once the reference is non-null.
         */
        @Volatile
        @JvmField
        var instance: MixedStateHolder? = null

        @JvmField
        val lock = Any()

        @JvmStatic
        fun getInstance(context: Context): MixedStateHolder? {
            // Double-checked locking: the outer check skips locking once the instance exists, and
            // the inner check stops two racing threads from both constructing one.
            if (instance == null) {
                synchronized(lock) {
                    if (instance == null) {
                        // Uses the Context constructor, so the shared instance is always kind 0,
                        // holding the application context, initializer set and result map.
                        instance = MixedStateHolder(context)
                    }
                }
            }
            return instance
        }
    }

    // Constructors
    constructor(kind: Int) {
        this.kind = kind
        // Each listed kind preallocates its slots. Any other value, including 0 or 4 passed here,
        // only gets a SyncLock in first, which is the layout getLocales relies on.
        when (kind) {
            3 -> {
                // Kind 3 needs all three SetHolders, because routeItem, isUnresolved and
                // hasPending cast each of these slots.
                second = SetHolder(13)
                third = SetHolder(13)
                first = SetHolder(13)
            }
            10 -> {
                // A fresh random UUID string, encoded to bytes, serves as the boundary, so two
                // instances almost never share one; first starts as an empty list.
                val boundary = UUID.randomUUID().toString()
                second = ByteEncoding.encodeUtf8(boundary)
                third = PartTypes.defaultType
                first = ArrayList<Any?>()
            }
            13 -> {
                second = ListenerRegistry()
            }
            17 -> {
                // Kind 17 layout for currentValue and setValue: second holds an atomically swapped
                // map for non-main threads, third is the lock that writers hold, and first holds
                // the main thread's value.
                second = AtomicReference(ThreadMapDefaults.empty)
                third = Any()
            }
            19 -> {
                second = WeakHashMap<Any, Any>()
                third = WeakHashMap<Any, Any>()
                first = WeakHashMap<Any, Any>()
            }
            else -> {
                first = SyncLock(22)
            }
        }
    }

    /**
     * The slots are assigned before the loop because processEmojiSequence reads the repository
     * from third. Each code point array is turned into a string and scanned with maxCount 1 and
     * replaceAll true, so at most one match per string reaches its MarkingCallback and no glyph
     * check is made.
     */
    constructor(repository: EmojiRepository, config: MatchConfig, glyphChecker: GlyphChecker, set: Set<IntArray>) {
        kind = 4
        this.second = config
        this.third = repository
        this.first = glyphChecker
        if (!set.isEmpty()) {
            for (codePoints in set) {
                val str = String(codePoints, 0, codePoints.size)
                val callback = MarkingCallback(str, 0)
                processEmojiSequence(str, 0, str.length, 1, true, callback)
            }
        }
    }

    constructor(context: Context) {
        kind = 0
        // The application context is kept rather than the given one. third collects the discovered
        // initializer classes and second maps each initialized class to its created result.
        first = context.applicationContext
        third = HashSet<Class<*>>()
        second = HashMap<Class<*>, Any?>()
    }

    constructor(owner: StateOwner) {
        kind = 2
        first = owner
        second = SetHolder(6, this)
    }

    constructor(view: View) {
        kind = 5
        second = view
        val factory = DeferredFactory(7, this)
        // The lazy value is created with LazyThreadSafetyMode.NONE, so it has no synchronization
        // and must be first read from one thread at a time.
        third = LazyFactory.create(LazyThreadSafetyMode.NONE, factory)
        first = FormatHolder(view)
    }

    constructor(intent: Intent) {
        kind = 11
        // Kind 11 copies the intent's data URI, action and MIME type, which toString prints.
        second = intent.data
        third = intent.action
        first = intent.type
    }

    /**
     * Generic constructor. Note the argument order: second, third, first, then kind, which differs
     * from the slot names' order.
     */
    constructor(secondValue: Any?, thirdValue: Any?, firstValue: Any?, kind: Int) {
        this.kind = kind
        second = secondValue
        third = thirdValue
        first = firstValue
    }

    constructor(keyboard: SoftKeyboard) {
        kind = 6
        second = keyboard
    }

    constructor(application: Application) {
        kind = 14
        // Kind 14: fetchRoute uses routeApi from third, and fetchRouteWithVia uses cgiRouteApi
        // from first.
        val routeApi = ApiClients.routeApi
        val cgiRouteApi = ApiClients.cgiRouteApi
        second = application
        third = routeApi
        first = cgiRouteApi
    }

    constructor(source: ActionSource) {
        kind = 12
        second = ValueBox(0)
        third = FlagBox(0)
        first = CallbackHolder(this, 13, source)
    }

    constructor(state: ObservedState, parent: MixedStateHolder?) {
        kind = 18
        second = state
        third = parent
        // Kind 18 snapshots the state's initial value in first, and hasChanged compares against
        // it. parent in third chains the check upward.
        first = state.initialValue
    }

    /**
     * Hands the tapped point to the handler inside the lazy value in second. It adds the marker
     * from first to the map in third only if absent, so repeated taps never stack duplicate
     * overlays, then redraws and consumes the tap.
     */
    override fun singleTapConfirmedHelper(point: GeoPoint): Boolean {
        ((this.second as LazyValue).value as PointHandler).onPoint(point)
        val mapView = this.third as MapView
        if (!mapView.overlays.contains(this.first as Marker)) {
            mapView.overlays.add(this.first as Marker)
        }
        mapView.invalidate()
        return true
    }

    override fun longPressHelper(point: GeoPoint): Boolean {
        // Long presses are never consumed, so other receivers may still handle them.
        return false
    }

    /**
     * Kind 2 accessors read and write through to the owner's state; nothing is cached in this
     * object.
     */
    fun setSettings(settings: SettingsValue) {
        (this.first as StateOwner).state.settings = settings
    }

    fun setAnchor(anchor: AnchorValue) {
        (this.first as StateOwner).state.anchor = anchor
    }

    fun getCurrentSettings(): SettingsValue {
        return (this.first as StateOwner).state.settings
    }

    fun setLimit(limit: LimitValue) {
        (this.first as StateOwner).state.limit = limit
    }

    fun setDuration(duration: Long) {
        (this.first as StateOwner).state.duration = duration
    }

    fun getDuration(): Long {
        return (this.first as StateOwner).state.duration
    }

    /**
     * Depth-first initialization. set holds the classes currently being created on this call path,
     * and second caches finished results, which are returned without recreating them. For example,
     * if A depends on B and B on A, initialize(A) marks A and recurses into B, which recurses into
     * A and finds it marked. The resulting IllegalStateException is wrapped into a
     * StartupException by B's catch and wrapped again by A's.
     */
    fun initialize(component: Class<*>, set: HashSet<Class<*>>): Any? {
        @Suppress("UNCHECKED_CAST")
        val hashMap = this.second as HashMap<Class<*>, Any?>
        val traceEnabled: Boolean = Tracing.isEnabled()
        var t: Any? = null
        try {
            if (traceEnabled) Tracing.beginSection(component.simpleName)
            if (!set.contains(component)) {
                if (!hashMap.containsKey(component)) {
                    set.add(component)
                    try {
                        // Reflection requires a no-argument constructor. Its failures, and
                        // anything thrown by dependencies, create or a nested initialize, leave
                        // this method as StartupException.
                        val initializer = component.getDeclaredConstructor().newInstance() as StartupInitializer
                        val dependencies = initializer.dependencies()
                        if (!dependencies.isEmpty()) {
                            for (cls in dependencies) {
                                if (!hashMap.containsKey(cls)) {
                                    initialize(cls, set)
                                }
                            }
                        }
                        val created = initializer.create(this.first as Context)
                        // The class is unmarked only after create returns, so it stays marked
                        // while its whole dependency tree is walked, which is what makes cycle
                        // detection work.
                        set.remove(component)
                        hashMap[component] = created
                        t = created
                    } catch (th: Throwable) {
                        throw StartupException(th)
                    }
                } else {
                    t = hashMap[component]
                }
            } else {
                throw IllegalStateException("Cannot initialize " + component.name + ". Cycle detected.")
            }
        } finally {
            Trace.endSection()
        }
        return t
    }

    /**
     * True only when the item has an owner and sits in the second or third set. The first set is
     * not consulted.
     */
    fun isUnresolved(item: TrackedItem): Boolean {
        val hasOwner = item.owner != null
        val containsRoot = (this.second as SetHolder).items.contains(item) ||
                           (this.third as SetHolder).items.contains(item)
        return hasOwner && containsRoot
    }

    /**
     * True if any of the three sets still holds an item.
     */
    fun hasPending(): Boolean {
        return !((this.second as SetHolder).items.isEmpty() &&
                 (this.first as SetHolder).items.isEmpty() &&
                 (this.third as SetHolder).items.isEmpty())
    }

    // True when the observed value differs from its initial one here or in a parent
    fun hasChanged(): Boolean {
        // Uses identity (===), so an equal but distinct object counts as a change. When this level
        // is unchanged, the answer comes from the parent chain, and a null parent ends it with
        // false.
        if ((this.second as ValueSource).value === this.first) {
            val parent = this.third as MixedStateHolder?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    fun currentValue(): Any? {
        // The main thread reads first with no lock. Other threads read whatever map the
        // AtomicReference currently holds, and get null both when they have no entry and when they
        // stored null.
        val threadId = PlatformUtils.currentThreadId()
        if (threadId == MainThreadInfo.id) {
            return this.first
        }
        @Suppress("UNCHECKED_CAST")
        val map = (this.second as AtomicReference<ThreadValueMap>).get()
        val index = map.indexOf(threadId)
        if (index >= 0) {
            return map.values[index]
        }
        return null
    }

    // The text field's keyboard action handler runs its actions here
    override fun performImeAction(imeAction: Int): Boolean = handleImeAction(imeAction)

    /**
     * Codes 2 through 7 first require keyboard actions to be set, since getKeyboardActions throws
     * otherwise. Codes 0 and 1 pass that check untouched and return false. Then 6 and 5 move focus
     * with arguments 1 and 2, and 7 hides the keyboard if one is set. For example, code 3 passes
     * the check, matches none of those branches and returns false.
     */
    fun handleImeAction(i: Int): Boolean {
        if (i == 7 || i == 2 || i == 6 || i == 5 || i == 3 || i == 4) {
            getKeyboardActions()
        } else if (i != 1 && i != 0) {
            Errors.illegalState("invalid ImeAction")
            return false
        }
        if (i == 6) {
            val focusManager = this.first as FocusController?
            if (focusManager == null) {
                Checks.throwUninitialized("focusManager")
                throw NullPointerException()
            }
            (focusManager as FocusControllerImpl).moveFocus(1, true)
            return true
        }
        if (i == 5) {
            val focusManager = this.first as FocusController?
            if (focusManager == null) {
                Checks.throwUninitialized("focusManager")
                throw NullPointerException()
            }
            (focusManager as FocusControllerImpl).moveFocus(2, true)
            return true
        }
        if (i != 7) return false
        val keyboard = this.second as SoftKeyboard?
        if (keyboard != null) {
            (keyboard as SoftKeyboardImpl).hide()
            return true
        }
        return false
    }

    /**
     * Returns the actions in third, and throws if none were set.
     */
    fun getKeyboardActions(): KeyboardActionSet {
        val actions = this.third as KeyboardActionSet?
        if (actions != null) return actions
        Checks.throwUninitialized("keyboardActions")
        throw NullPointerException()
    }

    /**
     * Each bundle key whose string value equals the app's androidx_startup string is loaded as a
     * class. It is kept in third only if it implements StartupInitializer. Every class in third is
     * then initialized with one fresh in-progress set, and already created ones come back from the
     * cache. A null bundle does nothing, and a key naming no loadable class becomes
     * StartupException.
     */
    fun restoreInitializers(bundle: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val hashSet = this.third as HashSet<Class<*>>
        val string = (this.first as Context).getString(R.string.androidx_startup)
        if (bundle != null) {
            try {
                val hashSet2 = HashSet<Class<*>>()
                for (key in bundle.keySet()) {
                    if (string == bundle.getString(key, null)) {
                        val cls = Class.forName(key)
                        if (StartupInitializer::class.java.isAssignableFrom(cls)) {
                            hashSet.add(cls)
                        }
                    }
                }
                for (cls2 in hashSet) {
                    initialize(cls2, hashSet2)
                }
            } catch (e: ClassNotFoundException) {
                throw StartupException(e)
            }
        }
    }

    /**
     * The value is serialized to a string with the serializer in third, then encoded with the
     * content type's charset. If that type names no charset, the body keeps the fallback charset
     * and the type gets "; charset=utf-8" appended and is reparsed, turning "application/json"
     * into "application/json; charset=utf-8". A null type in second fails at the !! check.
     */
    override fun toRequestBody(o: Any?): Any? {
        val formatHolder = this.first as FormatHolder
        var contentType: MediaType? = this.second as MediaType
        @Suppress("UNCHECKED_CAST")
        val serializationStrategy = this.third as KSerializer<Any?>

        val content: String = (formatHolder.format as StringFormat).encodeToString(serializationStrategy, o)

        var charset: Charset = CharsetDefaults.fallback
        val charset2 = contentType!!.charset(null)

        if (charset2 == null) {
            val mediaTypeString = "$contentType; charset=utf-8"
            var parsed: MediaType? = null
            try {
                parsed = PlatformUtils.parseContentType(mediaTypeString)
            } catch (e: IllegalArgumentException) {
                // An unparsable type leaves the body without a content type
            }
            contentType = parsed
        } else {
            charset = charset2
        }

        val bytes = content.toByteArray(charset)
        val size = bytes.size
        // Checks the range 0 to size against the byte array's own length, so it spans exactly the
        // encoded bytes.
        RangeChecks.checkOffsetAndCount(bytes.size.toLong(), 0L, size.toLong())
        return ByteArrayBody(contentType, size, bytes)
    }

    /**
     * Requests the route with no via points and returns the parsed points. A null parse or any
     * exception gives the same empty list, so callers cannot tell a failure from an empty route.
     */
    suspend fun fetchWaypoints(waypoint: Waypoint, waypoint2: Waypoint, preferences: RoutePreferences, settings: AppSettings): List<Any?> {
        val emptyItems = EmptyItems.INSTANCE
        try {
            val parser = RouteJsonParser.INSTANCE
            val response = fetchRouteWithVia(waypoint, waypoint2, preferences, settings, emptyItems) as String
            return parser.parse(response)?.points ?: emptyItems
        } catch (e: Exception) {
            return emptyItems
        }
    }

    /**
     * The main thread writes first without locking. Other threads lock on third, so two writers
     * cannot both replace the map and lose an entry; an existing entry is overwritten in place,
     * otherwise the map from withValue is published for currentValue to read.
     */
    fun setValue(value: Any?) {
        val threadId = PlatformUtils.currentThreadId()
        if (threadId == MainThreadInfo.id) {
            this.first = value
            return
        }
        synchronized(this.third as Any) {
            @Suppress("UNCHECKED_CAST")
            val map = (this.second as AtomicReference<ThreadValueMap>).get()
            val index = map.indexOf(threadId)
            if (index >= 0) {
                map.values[index] = value
            } else {
                (this.second as AtomicReference<ThreadValueMap>).set(map.withValue(threadId, value))
            }
        }
    }

    // Caches whether the paint can draw the sequence in the metadata's low state bits
    fun hasGlyphSupport(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // Low two bits: 0 means not checked yet, 1 means no glyph, 2 means the paint has a glyph;
        // bit 4 is preserved. For example, state 4 with a glyph present becomes 4 or 2, which is
        // 6, and 6 and 3 is 2, so the result is true.
        if ((metadata.state and 3) == 0) {
            val glyphChecker = this.first as GlyphChecker
            val table: FlatTable = metadata.table()
            val vtable = table.offset(8)
            if (vtable != 0) {
                (table.buffer as ByteBuffer).getShort(vtable + table.position)
            }
            val builderCache = GlyphChecker.builderCache
            // One StringBuilder per thread is reused, so it is cleared before each use.
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            val sb = builderCache.get() as StringBuilder
            sb.setLength(0)
            for (i2 in start until end) {
                sb.append(sequence[i2])
            }
            val contains = glyphChecker.paint.hasGlyph(sb.toString())
            val i = metadata.state and 4
            metadata.state = if (contains) i or 2 else i or 1
        }
        return (metadata.state and 3) == 2
    }

    /**
     * Walks code points through the node tree rooted at the repository. actionResult 1 abandons
     * the candidate, 2 extends it, and 3 reports a finished match ending at currentStart. The scan
     * stops at end, after maxCount reported matches, or when the callback returns false. A match
     * is reported only if replaceAll is set or the paint lacks the glyph.
     */
    fun processEmojiSequence(sequence: CharSequence, start: Int, end: Int, maxCount: Int, replaceAll: Boolean, callback: MatchCallback): Any? {
        val matcher = EmojiMatcher((this.third as EmojiRepository).root as EmojiNode)
        var currentStart: Int = start
        var matchStart: Int = start
        var matchCount: Int = 0
        var continuePlotting: Boolean = true
        // The first code point is read before the loop checks start against end, so start must be
        // a valid index into the sequence even when start equals end.
        var character: Int = Character.codePointAt(sequence, start)

        while (currentStart < end && matchCount < maxCount && continuePlotting) {
            val nextNode = matcher.node.children.get(character) as EmojiNode?
            var actionResult: Int

            // Mode 2 means a candidate is in progress; any other mode means the matcher is idle at
            // the root.
            if (matcher.mode == 2) {
                if (nextNode != null) {
                    matcher.node = nextNode
                    matcher.count++
                    actionResult = 2
                } else if (character == 65038) {
                    matcher.reset()
                    actionResult = 1
                } else if (character == 65039) {
                    actionResult = 2
                } else {
                    val charNode = matcher.node
                    if (charNode.metadata == null) {
                        matcher.reset()
                        actionResult = 1
                    } else if (matcher.count != 1) {
                        matcher.flushNode = charNode
                        matcher.reset()
                        actionResult = 3
                    } else if (matcher.isEmojiStyle()) {
                        matcher.flushNode = matcher.node
                        matcher.reset()
                        actionResult = 3
                    } else {
                        matcher.reset()
                        actionResult = 1
                    }
                }
            } else {
                if (nextNode == null) {
                    matcher.reset()
                    actionResult = 1
                } else {
                    matcher.mode = 2
                    matcher.node = nextNode
                    matcher.count = 1
                    actionResult = 2
                }
            }

            matcher.lastCodePoint = character
            if (actionResult == 1) {
                // On abandon, scanning restarts one code point after the candidate's start, so
                // overlapping candidates are still tried. For example, a candidate starting at
                // index 0 with a surrogate pair restarts at index 2.
                currentStart = matchStart + Character.charCount(Character.codePointAt(sequence, matchStart))
                if (currentStart < end) {
                    character = Character.codePointAt(sequence, currentStart)
                }
                matchStart = currentStart
            } else if (actionResult == 2) {
                currentStart += Character.charCount(character)
                if (currentStart < end) {
                    character = Character.codePointAt(sequence, currentStart)
                }
            } else if (actionResult == 3) {
                // currentStart is not advanced here, so the code point that ended the match is
                // examined again as the start of the next candidate.
                if (replaceAll || !hasGlyphSupport(sequence, matchStart, currentStart, matcher.flushNode.metadata)) {
                    continuePlotting = callback.onMatch(sequence, matchStart, currentStart, matcher.flushNode.metadata)
                    matchCount++
                }
                matchStart = currentStart
            }
        }

        // A candidate still open at the end is reported under the same metadata and length rules.
        // Here matchCount is not incremented and the callback's return value is ignored.
        if (matcher.mode == 2 && matcher.node.metadata != null && (matcher.count > 1 || matcher.isEmojiStyle()) && matchCount < maxCount && continuePlotting) {
            if (replaceAll || !hasGlyphSupport(sequence, matchStart, currentStart, matcher.node.metadata)) {
                callback.onMatch(sequence, matchStart, currentStart, matcher.node.metadata)
            }
        }
        return callback.result()
    }

    /**
     * Ordinal 0 goes to the second and first sets, and 1 to the third and first. For 2 and 3, an
     * owned item goes only to first, and an unowned one to second or third respectively.
     */
    fun routeItem(item: TrackedItem, state: TrackState) {
        val primarySet = this.second as SetHolder
        val secondarySet = this.third as SetHolder
        val sharedSet = this.first as SetHolder
        when (state.ordinal) {
            0 -> {
                primarySet.add(item)
                sharedSet.add(item)
            }
            1 -> {
                secondarySet.add(item)
                sharedSet.add(item)
            }
            2 -> {
                if (item.owner != null) {
                    sharedSet.add(item)
                } else {
                    primarySet.add(item)
                }
            }
            3 -> {
                if (item.owner != null) {
                    sharedSet.add(item)
                } else {
                    secondarySet.add(item)
                }
            }
            else -> Errors.noWhenBranchMatched()
        }
    }

    suspend fun fetchRouteWithVia(waypoint: Waypoint, waypoint2: Waypoint, preferences: RoutePreferences, settings: AppSettings, viaWaypoints: List<Waypoint>): Any? {
        val cgiApi = this.first as CgiRouteApi
        // An "en" language in any case selects the English script path. Coordinates are sent as
        // lon,lat.
        val dateFormatPattern = if (settings.language.equals("en", ignoreCase = true)) "bbbike.en.cgi" else "bbbike.cgi"

        val startParam = "${waypoint.lon},${waypoint.lat}"
        val zielParam = "${waypoint2.lon},${waypoint2.lat}"

        val pointsIntParam: Int = 1

        val speedParam = preferences.speedKmh
        // Blank text preferences and false boolean flags are passed as null, and the flags that
        // are true map to fixed tokens. An empty via list is also sent as null.
        val routeTypeParam = if (TextChecks.isBlankText(preferences.category)) null else preferences.category
        val pref3Param = if (TextChecks.isBlankText(preferences.quality)) null else preferences.quality
        val pref4Param = if (TextChecks.isBlankText(preferences.greenRoute)) null else preferences.greenRoute

        val ferryParam = if (preferences.allowFerry) "use" else null
        val nightParam = if (preferences.avoidUnlit) "NL" else null
        val lightParam = if (preferences.avoidTrafficLights) "yes" else null
        val notPavedParam = if (preferences.includeUnknownStreets) "yes" else null
        val vehicleParam = if (TextChecks.isBlankText(preferences.specialVehicle)) null else preferences.specialVehicle

        val viaListParam = if (viaWaypoints.isEmpty()) null else viaWaypoints

        val ptpRequest = cgiApi.route(
            dateFormatPattern, startParam, zielParam, pointsIntParam,
            speedParam, routeTypeParam, pref3Param, pref4Param,
            ferryParam, nightParam, lightParam, notPavedParam,
            vehicleParam, viaListParam, "json"
        )
        // The response body may be null; fetchWaypoints casts it to String.
        return ptpRequest.body()
    }

    override fun toString(): String {
        // Only kind 11 has a custom form. Its null parts are left out, so a request with only a
        // URI prints as "NavDeepLinkRequest{ uri=… }".
        if (this.kind != 11) {
            return super.toString()
        }
        val mimeType = this.first as String?
        val action = this.third as String?
        val uri = this.second as Uri?

        val sb: StringBuilder = StringBuilder("NavDeepLinkRequest{")

        if (uri != null) {
            sb.append(" uri=").append(uri.toString())
        }
        if (action != null) {
            sb.append(" action=").append(action)
        }
        if (mimeType != null) {
            sb.append(" mimetype=").append(mimeType)
        }
        sb.append(" }")
        return sb.toString()
    }

    /**
     * Removes the listener in first from the list stored under the key in third. The list is
     * written back only while it still has entries, and a missing list does nothing.
     */
    fun unregisterListener() {
        val collection = this.second as ListenerRegistry
        val playlistId = this.third as String

        @Suppress("UNCHECKED_CAST")
        val mutableList = collection.lookup(playlistId) as MutableList<RegisteredListener>?
        mutableList?.remove(this.first as RegisteredListener)
        if (mutableList != null && !mutableList.isEmpty()) {
            collection.store(playlistId, mutableList)
        }
    }

    /**
     * The cache is reused only while LocaleList.getDefault() returns the same instance (identity).
     * Otherwise each default locale is wrapped again and cached. The SyncLock serializes the check
     * and the refresh.
     */
    fun getLocales(): AppLocaleList {
        val localeList = LocaleList.getDefault()
        val stateHolder = this.first as SyncLock
        synchronized(stateHolder) {
            val cachedApps = this.third as AppLocaleList?
            if (cachedApps != null && localeList === this.second as LocaleList?) {
                return cachedApps
            }
            val size = localeList.size()
            val localeCopy = ArrayList<AppLocale>(size)
            for (i in 0 until size) {
                val locale = localeList.get(i)
                val selfLocale = AppLocale(locale)
                localeCopy.add(selfLocale)
            }
            val result = AppLocaleList(localeCopy)
            this.second = localeList
            this.third = result
            return result
        }
    }

    suspend fun fetchRoute(waypoint: Waypoint, waypoint2: Waypoint, preferences: RoutePreferences, settings: AppSettings): Any? {
        val ptpRequest = (this.third as RouteApi).route(
            settings.endpoint,
            TextChecks.trimmed(settings.profile).toString().ifEmpty { "android4" },
            "${waypoint.lon},${waypoint.lat}",
            "${waypoint2.lon},${waypoint2.lat}",
            null,
            waypoint.label,
            waypoint2.label,
            1,
            preferences.speedKmh,
            if (TextChecks.isBlankText(preferences.category)) null else preferences.category,
            if (TextChecks.isBlankText(preferences.quality)) null else preferences.quality,
            if (TextChecks.isBlankText(preferences.greenRoute)) null else preferences.greenRoute,
            if (preferences.allowFerry) "use" else null,
            if (preferences.avoidUnlit) "NL" else null,
            if (preferences.avoidTrafficLights) "yes" else null,
            if (preferences.includeUnknownStreets) "yes" else null,
            if (TextChecks.isBlankText(preferences.specialVehicle)) null else preferences.specialVehicle,
            settings.language,
            "json"
        )
        return ptpRequest.body()
    }
}
