/*
 * Groups unrelated helpers behind one class whose instances differ only by a variant number.
 * getTrafficData turns a JSON route document into TrafficData made of path points, a speed summary
 * and blockings, and drops any entry it cannot read. dispatch converts OkHttp bodies, with the
 * variant choosing whether a response is buffered, passed on or closed. The rest supplies fixed
 * layout values (left-to-right direction, a 1 by 1 scale), a drop-down arrow icon, and shared
 * alignment constants.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

public final class TrafficDataModel implements Cancellable, BodyConverter, LayoutDirectionProvider, ScaleProvider, SizeProvider {
    /**
     * Nine alignment points covering every pair of -1, 0 and 1. The first value runs from start to
     * end and the second from top to bottom, matching the names.
     */
    public static final BiasPoint TopStart = new BiasPoint(-1.0F, -1.0F);
    public static final BiasPoint TopCenter = new BiasPoint(0.0F, -1.0F);
    public static final BiasPoint TopEnd = new BiasPoint(1.0F, -1.0F);
    public static final BiasPoint CenterStart = new BiasPoint(-1.0F, 0.0F);
    public static final BiasPoint Center = new BiasPoint(0.0F, 0.0F);
    public static final BiasPoint CenterEnd = new BiasPoint(1.0F, 0.0F);
    public static final BiasPoint BottomStart = new BiasPoint(-1.0F, 1.0F);
    public static final BiasPoint BottomCenter = new BiasPoint(0.0F, 1.0F);
    public static final BiasPoint BottomEnd = new BiasPoint(1.0F, 1.0F);
    /**
     * Single-axis biases on the same -1 to 1 scale, split into horizontal and vertical.
     */
    public static final HorizontalBias Start = new HorizontalBias(-1.0F);
    public static final HorizontalBias CenterHorizontally = new HorizontalBias(0.0F);
    public static final HorizontalBias End = new HorizontalBias(1.0F);
    public static final VerticalBias Top = new VerticalBias(-1.0F);
    public static final VerticalBias CenterVertically = new VerticalBias(0.0F);
    public static final VerticalBias Bottom = new VerticalBias(1.0F);
    /**
     * Shared instances. In dispatch, variant 3 buffers, 4 and 5 pass bodies through, 6 closes and
     * returns Unit, and every other number closes and returns null.
     */
    public static final TrafficDataModel Variant1 = new TrafficDataModel(1);
    public static final TrafficDataModel Variant2 = new TrafficDataModel(2);
    public static final TrafficDataModel BufferingBodyConverter = new TrafficDataModel(3);
    public static final TrafficDataModel RequestBodyConverter = new TrafficDataModel(4);
    public static final TrafficDataModel StreamingBodyConverter = new TrafficDataModel(5);
    public static final TrafficDataModel UnitBodyConverter = new TrafficDataModel(6);
    public static final TrafficDataModel ClosingBodyConverter = new TrafficDataModel(7);
    public static final CoroutineChecks DefaultChecks = new CoroutineChecks(7);
    public static final ModeOption FirstModeOption = new ModeOption(1);
    public static final ModeOption SecondModeOption = new ModeOption(2);
    public static final TrafficDataModel Variant10 = new TrafficDataModel(10);
    public static final TrafficDataModel Variant11 = new TrafficDataModel(11);
    public static final TrafficDataModel Variant12 = new TrafficDataModel(12);
    public static final TrafficDataModel Variant13 = new TrafficDataModel(13);
    public static final TrafficDataModel Variant14 = new TrafficDataModel(14);
    public static final TrafficDataModel Variant15 = new TrafficDataModel(15);
    public static final TrafficDataModel Variant16 = new TrafficDataModel(16);
    public static final LayoutDirectionValue DefaultLayoutDirection = LayoutDirectionValue.Ltr;
    public static final FixedScale UnspecifiedSize = new FixedScale(1.0F, 1.0F);
    public static final TrafficDataModel Variant17 = new TrafficDataModel(17);
    public static final TrafficDataModel Variant18 = new TrafficDataModel(18);
    public static final TrafficDataModel Variant19 = new TrafficDataModel(19);
    public static final BoundsRect NanRect = new BoundsRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final TrafficDataModel Variant21 = new TrafficDataModel(21);
    public static final TrafficDataModel Variant22 = new TrafficDataModel(22);
    public static final TrafficDataModel Variant23 = new TrafficDataModel(23);
    public static final TrafficDataModel Variant24 = new TrafficDataModel(24);
    public static final TrafficDataModel Variant25 = new TrafficDataModel(25);
    public static final TrafficDataModel Variant26 = new TrafficDataModel(26);
    public static final TrafficDataModel Variant27 = new TrafficDataModel(27);
    public static final TrafficDataModel Variant28 = new TrafficDataModel(28);
    public static final TrafficDataModel Variant29 = new TrafficDataModel(29);
    public final int variant;

    public TrafficDataModel(int i) {
        this.variant = i;
    }

    /**
     * Returns null unless the text parses as a JSON object with a LongLatPath array. Every other
     * field is optional, and an entry that fails to read is skipped rather than failing the whole
     * result.
     */
    public static TrafficData getTrafficData(String content) {
        // getClass() makes null content throw NullPointerException before parsing starts.
        content.getClass();
        Object parsed;
        try {
            Json parser = Json.Default;
            parsed = (JsonElement) parser.decodeFromString(JsonElement.Companion.serializer(), content);
        } catch (Throwable e) {
            // Any parse error is caught and stored as a Result failure, which the next check
            // reduces to null.
            parsed = ResultKt.createFailure(e);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        // A valid top-level JSON array or primitive is treated the same as bad input.
        JsonObject mapJson = parsed instanceof JsonObject ? (JsonObject) parsed : null;
        if (mapJson != null) {
            Object jsonArray = mapJson.get("LongLatPath");
            JsonArray pathArray = jsonArray instanceof JsonArray ? (JsonArray) jsonArray : null;
            if (pathArray != null) {
                // Points keep the order of the path array.
                ArrayList allJsonCollections = new ArrayList<>();
                // Each path entry must be a string primitive holding comma-separated values.
                // Objects, arrays and JSON null yield no point, and a plain number has no comma,
                // so it is dropped by the size check. Pieces past the second are ignored, and the
                // two kept pieces are only trimmed, not checked as numbers.
                for (JsonElement element : (List<JsonElement>) pathArray) {
                    JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
                    List parts = null;
                    if (primitive != null) {
                        String text = primitive instanceof JsonNull ? null : primitive.getContent();
                        if (text != null) {
                            String[] delimiters = {","};
                            String delimiter = delimiters[0];
                            if (delimiter.length() == 0) {
                                List delimiterList = Arrays.asList(delimiters);
                                DelimiterFinder finder = new DelimiterFinder(16, delimiterList);
                                DelimitedRanges ranges = new DelimitedRanges(text, finder, 0);
                                MappedRanges mapped = new MappedRanges(1, ranges);
                                int capacity = CollectionsKt.collectionSizeOrDefault(mapped, 10);
                                ArrayList pieces = new ArrayList<>(capacity);
                                parts = pieces;
                                Iterator iterator = mapped.iterator();
                                while (true) {
                                    MappedRangesIterator rangeIterator = (MappedRangesIterator) iterator;
                                    if (!rangeIterator.hasNext()) {
                                        break;
                                    }
                                    IntSpan range = (IntSpanRange) rangeIterator.next();
                                    pieces.add(text.subSequence(range.first, range.last + 1).toString());
                                }
                            } else {
                                // Splits on every comma and keeps empty pieces. For example,
                                // "56.95,24.1" finds the comma at 5, adds "56.95", restarts at 6,
                                // finds none and adds "24.1"; "1,,2" yields "1", "" and "2".
                                int index = StringsKt.indexOf(text, delimiter, 0, false);
                                if (index != -1) {
                                    ArrayList pieces = new ArrayList<>(10);
                                    int start = 0;
                                    do {
                                        pieces.add(text.subSequence(start, index).toString());
                                        start = delimiter.length() + index;
                                        index = StringsKt.indexOf(text, delimiter, start, false);
                                    } while (index != -1);
                                    pieces.add(text.subSequence(start, text.length()).toString());
                                    parts = pieces;
                                } else {
                                    // Text without a comma becomes a single piece, which the size
                                    // check below drops.
                                    parts = CollectionsKt.listOf(text.toString());
                                }
                            }
                        }
                    }
                    // Entries are "longitude,latitude"; the point takes latitude first.
                    GeoPoint point = (parts == null || parts.size() < 2) ? null : new GeoPoint(StringsKt.trim((String) parts.get(1)).toString(), StringsKt.trim((String) parts.get(0)).toString(), null);
                    if (point != null) {
                        allJsonCollections.add(point);
                    }
                }

                // A missing or non-object Speed field becomes an empty map, which gives an empty
                // speed list.
                Object jsonObject = mapJson.get("Speed");
                Map speedObject = jsonObject instanceof JsonObject ? (JsonObject) jsonObject : null;
                if (speedObject == null) {
                    speedObject = MapsKt.emptyMap();
                }

                ArrayList allJsonCollections2 = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) speedObject.entrySet()) {
                    String str = (String) entry.getKey();
                    JsonElement entryValue = (JsonElement) entry.getValue();
                    SpeedEntry speedEntry = null;
                    // Keys must be whole-number text: "50" gives 50, while "50.5" or "fast" drops
                    // the entry.
                    Integer speedKey = StringsKt.toIntOrNull(str);
                    if (speedKey != null) {
                        int intValue = speedKey.intValue();
                        JsonObject entryObject = entryValue instanceof JsonObject ? (JsonObject) entryValue : null;
                        if (entryObject != null) {
                            Object jsonObject2 = entryObject.get("Time");
                            JsonPrimitive timePrimitive = jsonObject2 instanceof JsonPrimitive ? (JsonPrimitive) jsonObject2 : null;
                            // An entry without a numeric Time is dropped; a JSON null Time has the
                            // content "null", which does not parse as a number.
                            Double time = timePrimitive != null ? StringsKt.toDoubleOrNull(timePrimitive.getContent()) : null;
                            if (time != null) {
                                double doubleValue = time.doubleValue();
                                Object jsonElement = entryObject.get("Pref");
                                JsonPrimitive prefPrimitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
                                // Pref is true only when its content is exactly "1"; "1.0", true
                                // or a missing Pref all give false.
                                speedEntry = new SpeedEntry(intValue, doubleValue, Intrinsics.areEqual(prefPrimitive != null && !(prefPrimitive instanceof JsonNull) ? prefPrimitive.getContent() : null, "1"));
                            }
                        }
                    }
                    if (speedEntry != null) {
                        allJsonCollections2.add(speedEntry);
                    }
                }

                // RouteSummary receives this sorted copy, not the parse order.
                List sortedSpeeds = CollectionsKt.sortedWith(allJsonCollections2, new OrderingComparator(7));

                Object jsonArray2 = mapJson.get("Len");
                JsonPrimitive lengthPrimitive = jsonArray2 instanceof JsonPrimitive ? (JsonPrimitive) jsonArray2 : null;
                Double parsedLength = lengthPrimitive != null ? StringsKt.toDoubleOrNull(lengthPrimitive.getContent()) : null;
                // A missing or non-numeric Len becomes 0.0, so a zero length cannot be told apart
                // from no length.
                double length = parsedLength != null ? parsedLength.doubleValue() : 0.0d;

                Object jsonArray3 = mapJson.get("Trafficlights");
                JsonPrimitive lightsPrimitive = jsonArray3 instanceof JsonPrimitive ? (JsonPrimitive) jsonArray3 : null;
                Double parsedLights = lightsPrimitive != null ? StringsKt.toDoubleOrNull(lightsPrimitive.getContent()) : null;
                // The value is parsed as a double and truncated, so "12.9" gives 12; unlike Len, a
                // missing value stays null.
                Integer trafficLights = parsedLights != null ? Integer.valueOf((int) parsedLights.doubleValue()) : null;
                RouteSummary routeSummary = new RouteSummary(length, trafficLights, sortedSpeeds);

                Object jsonArray4 = mapJson.get("AffectingBlockings");
                // A missing or non-array field counts as no blockings.
                Iterable blockingArray = jsonArray4 instanceof JsonArray ? (JsonArray) jsonArray4 : null;
                if (blockingArray == null) {
                    blockingArray = CollectionsKt.emptyList();
                }
                ArrayList allJsonCollections3 = new ArrayList<>();
                Iterator it = blockingArray.iterator();
                while (it.hasNext()) {
                    JsonElement element = (JsonElement) it.next();
                    JsonObject blockingObject = element instanceof JsonObject ? (JsonObject) element : null;
                    BlockingInfo blocking = null;
                    if (blockingObject != null) {
                        Object jsonObject3 = blockingObject.get("Text");
                        JsonPrimitive textPrimitive = jsonObject3 instanceof JsonPrimitive ? (JsonPrimitive) jsonObject3 : null;
                        String rawText = textPrimitive != null && !(textPrimitive instanceof JsonNull) ? textPrimitive.getContent() : null;
                        // A blocking needs non-blank Text; "  " or a JSON null drops the entry.
                        String text = (rawText == null || StringsKt.isBlank(rawText)) ? null : rawText;
                        if (text != null) {
                            Object jsonObject4 = blockingObject.get("Index");
                            JsonPrimitive indexPrimitive = jsonObject4 instanceof JsonPrimitive ? (JsonPrimitive) jsonObject4 : null;
                            Double indexValue = indexPrimitive != null ? StringsKt.toDoubleOrNull(indexPrimitive.getContent()) : null;
                            Integer index = indexValue != null ? Integer.valueOf((int) indexValue.doubleValue()) : null;
                            // Index is truncated like Trafficlights, so "3.7" gives the id
                            // "temp-blocking-3"; without a numeric Index the id is null.
                            String blockingId = index != null ? "temp-blocking-" + index.intValue() : null;

                            Object jsonObject5 = blockingObject.get("Recurring");
                            JsonPrimitive recurringPrimitive = jsonObject5 instanceof JsonPrimitive ? (JsonPrimitive) jsonObject5 : null;
                            Double parsedRecurring = recurringPrimitive != null ? StringsKt.toDoubleOrNull(recurringPrimitive.getContent()) : null;
                            double recurringValue = parsedRecurring != null ? parsedRecurring.doubleValue() : 0.0d;
                            // Any non-zero number counts as recurring, so "0.5" and "-1" give
                            // true, while a missing or non-numeric value gives false.
                            boolean recurring = recurringValue != 0.0d;

                            Object jsonObject6 = blockingObject.get("Type");
                            JsonPrimitive typePrimitive = jsonObject6 instanceof JsonPrimitive ? (JsonPrimitive) jsonObject6 : null;
                            // Type keeps its raw content, so a number 2 is stored as "2"; a
                            // missing or JSON null Type is null.
                            blocking = new BlockingInfo(blockingId, text, recurring, typePrimitive != null && !(typePrimitive instanceof JsonNull) ? typePrimitive.getContent() : null);
                        }
                    }

                    if (blocking != null) {
                        allJsonCollections3.add(blocking);
                    }
                }

                // Points, summary and blockings are returned in that order; the summary is built
                // even when Speed, Len and Trafficlights are all absent.
                return new TrafficData(allJsonCollections, routeSummary, allJsonCollections3);
            }
        }
        // Reached for unparseable text, a non-object root, or a missing or non-array LongLatPath.
        return null;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final ScaleInfo getUnspecifiedSize() {
        return UnspecifiedSize;
    }

    // Two NaN floats packed into one long.
    @Override
    public final long getDuration() {
        return 9205357640488583168L;
    }

    @Override
    public final void cancel() {
    }

    // Drop-down arrow icon, turned upside down while expanded.
    public final void dropDownArrow(boolean expanded, UiModifier modifier, UiComposer composer, int changed) {
        // Opens a restart group that endRestartGroup closes below; the two calls must stay paired
        // on both branches.
        composer.startRestartGroup(-1732824199);
        int dirty = (composer.changed(expanded) ? 4 : 2) | changed | 0x30;
        UiModifier resultModifier;
        // When shouldExecute returns false, the body is skipped through skipToGroupEnd and the
        // caller's modifier is kept.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            VectorImage icon = IconCache.arrowDropDown;
            // The icon is built on first use and cached in IconCache.arrowDropDown, so later calls
            // reuse the same vector.
            if (icon == null) {
                VectorImageBuilder builder = new VectorImageBuilder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                SolidFill fill = new SolidFill(Palette.defaultColor);
                ArrayList pathNodes = new ArrayList<>(32);
                // On the 24-unit grid the path runs from (7,10) to (12,15) to (17,10) and then
                // closes, giving a triangle that points down.
                pathNodes.add(new PathMoveTo(7.0F, 10.0F));
                pathNodes.add(new PathRelativeLineTo(5.0F, 5.0F));
                pathNodes.add(new PathRelativeLineTo(5.0F, -5.0F));
                pathNodes.add(PathClose.INSTANCE);
                VectorImageBuilder.addPath(builder, pathNodes, fill);
                icon = builder.build();
                IconCache.arrowDropDown = icon;
            }
            float rotation;
            if (expanded) {
                rotation = 180.0F;
            } else {
                rotation = 0.0F;
            }
            EmptyModifier base = EmptyModifier.INSTANCE;
            // A graphics layer is added only when the arrow is rotated; at 0 degrees the plain
            // modifier is passed.
            IconComposable.icon(icon, null, rotation == 0.0F ? base : LayerModifiers.graphicsLayer(base, 0.0F, rotation, null, 524031), 0L, composer, 48, 8);
            resultModifier = base;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope keeps a DropDownArrowRestart holding this call's expanded flag, modifier
            // and changed mask; no block is set when endRestartGroup returns null.
            scope.block = new DropDownArrowRestart(this, expanded, resultModifier, changed, 0);
        }
    }

    public final void logMessage(String message) {
        AppLog.log(AppLog.INSTANCE, message, 6);
    }

    @Override
    public final Object dispatch(Object obj) throws IOException {
        // Variants 3 to 6 have their own branch; every other variant, 7 included, closes the
        // response and returns null.
        switch (this.variant) {
            case 3:
                {
                    ResponseBody body = (ResponseBody) obj;
                    try {
                        // The whole source is read into an in-memory buffer, and the new body
                        // keeps the original content type and length.
                        Buffer buffer = new Buffer();
                        body.source().readAll(buffer);
                        MediaType contentType = body.contentType();
                        long contentLength = body.contentLength();
                        return ResponseBody.create(contentType, contentLength, buffer);
                    } finally {
                        body.close();
                    }
                }
            case 4:
                // Request and streaming bodies pass through unchanged; only the cast is checked.
                return (RequestBody) obj;
            case 5:
                return (ResponseBody) obj;
            // The body is closed unread, and Unit is returned as the result.
            case 6:
                ((ResponseBody) obj).close();
                return Unit.INSTANCE;
            default:
                ((ResponseBody) obj).close();
                return null;
        }
    }

    @Override
    public final LayoutDirectionValue getLayoutDirection() {
        return DefaultLayoutDirection;
    }
}
