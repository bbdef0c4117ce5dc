/*
 * Packs six unrelated callbacks into one Function1: the constructor stores four captured objects
 * and a case index, and invoke casts those objects by the index before running that case on its
 * argument. The cases register a drawn circle layer, run two per-frame scroll steps for decaying
 * animations, advance a set of transition animations on each frame, install a chart hover
 * renderer, build a map view with a start marker, and apply an address picked from contacts to a
 * waypoint. Any index other than 0 to 5 runs the contacts case.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.CopyrightOverlay;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

public final class MultiCaseLambda implements Function1<Object, Object> {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The fifth argument picks the case; the first four must have the types that case casts them
     * to, or invoke throws ClassCastException.
     */
    public MultiCaseLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                LicenseCircleState circleState = (LicenseCircleState) this.first;
                LicenseLayer licenseLayer = (LicenseLayer) this.second;
                LayerStyle layerStyle = (LayerStyle) this.third;
                RenderScope drawScope = (RenderScope) this.fourth;
                EffectScope licenseCircleData = (EffectScope) obj;
                // Nothing is registered while the circle is hidden, but a disposable is still
                // returned.
                if (circleState.isVisible()) {
                    GeoPosition licensePoint = circleState.licensePoint;
                    Dimension licenseRadiusDegPx = circleState.licenseRadiusDegPx;
                    Dimension licenseStrokeWidthDp = circleState.licenseStrokeWidthDp;
                    // The holder starts empty so the arc action can be built before the handle
                    // exists; it is filled once the handle is made.
                    Ref.ObjectRef innerArcHolder = new Ref.ObjectRef();
                    ArcDrawAction arcDrawAction = new ArcDrawAction(licensePoint, licenseRadiusDegPx, innerArcHolder, 11);
                    LayerAnimationData layerAnimationData = licenseLayer.animationData;
                    layerAnimationData.prepare(layerStyle, drawScope, arcDrawAction, licenseStrokeWidthDp);
                    // The same handle ends up in the layer, the arc action's holder and the circle
                    // state.
                    LayerHandle layerHandle = new LayerHandle(licenseLayer, layerAnimationData);
                    licenseLayer.currentHandle.set(layerHandle);
                    innerArcHolder.element = layerHandle;
                    circleState.layerHandle = layerHandle;
                }
                return new NoOpDisposable(1);
            case 1:
                Ref.FloatRef dragOffset = (Ref.FloatRef) this.first;
                DecayAnimation decayAnimation = (DecayAnimation) this.second;
                Ref.FloatRef lastVelocity = (Ref.FloatRef) this.third;
                PointerScope pointerInput = (PointerScope) this.fourth;
                AnimationStepScope it = (AnimationStepScope) obj;
                // Change since the last step. Example: value 30 and dragOffset 20 give 10; if
                // scrollBy consumes 9, the 1 left over exceeds 0.5 and the animation is stopped.
                float floatValue = ((Number) it.currentValue.getValue()).floatValue() - dragOffset.element;
                float consumed = decayAnimation.scrollBy(floatValue);
                // dragOffset follows the animated value, so the next step only scrolls the new
                // change.
                dragOffset.element = ((Number) it.currentValue.getValue()).floatValue();
                // Velocity is converted to a float and kept in the shared ref for use after the
                // animation ends.
                lastVelocity.element = ((Number) it.animation.converter.invoke(it.velocityVector)).floatValue();
                if (Math.abs(floatValue - consumed) > 0.5f) {
                    it.runningState.setValue(Boolean.FALSE);
                    it.cancelAction.invoke();
                }
                pointerInput.getClass();
                return UnitValue.INSTANCE;
            case 2:
                ReadableState frameClock = (MutableValueState) this.first;
                TransitionState pauseState = (TransitionState) this.second;
                Ref.FloatRef globalSpeedMultiplier = (Ref.FloatRef) this.third;
                ProgressScope rideProgress = (ProgressScope) this.fourth;
                long frameTime = ((Long) obj).longValue();
                ReadableState currentFrame = (ReadableState) frameClock.getValue();
                // Time comes from the current frame state when one is set, else from the
                // callback's frame time.
                long j = currentFrame != null ? ((Number) currentFrame.getValue()).longValue() : frameTime;
                long j2 = pauseState.startTime;
                ObjectVector animations = pauseState.animations;
                // Restart every animation when the clock has not started yet or the duration scale changed
                if (j2 == Long.MIN_VALUE || globalSpeedMultiplier.element != AnimationScales.durationScale(rideProgress.getScopeContext())) {
                    pauseState.startTime = frameTime;
                    Object[] objArr = animations.items;
                    int i = animations.size;
                    for (int i2 = 0; i2 < i; i2++) {
                        ((TransitionAnimation) objArr[i2]).needsReset = true;
                    }
                    globalSpeedMultiplier.element = AnimationScales.durationScale(rideProgress.getScopeContext());
                }
                // A zero duration scale means animations are off: every value jumps to its target
                // and is marked for reset so it starts over once the scale is non-zero.
                if (globalSpeedMultiplier.element == 0.0f) {
                    Object[] objArr2 = animations.items;
                    int i3 = animations.size;
                    for (int i4 = 0; i4 < i3; i4++) {
                        TransitionAnimation entry = (TransitionAnimation) objArr2[i4];
                        Object obj2 = entry.animation.targetValue;
                        entry.valueState.setValue(obj2);
                        entry.needsReset = true;
                    }
                } else {
                    // Elapsed time is divided by the scale. Example: frame 1000, start 400 and
                    // scale 2 give 300; an animation whose startOffset is 100 is sampled at 200.
                    long j3 = (long) ((j - pauseState.startTime) / globalSpeedMultiplier.element);
                    Object[] objArr3 = animations.items;
                    int i5 = animations.size;
                    int i6 = 0;
                    boolean z = true;
                    while (i6 < i5) {
                        TransitionAnimation entry2 = (TransitionAnimation) objArr3[i6];
                        boolean z2 = entry2.finished;
                        // Finished animations are skipped but still count toward the all-finished
                        // flag.
                        if (!z2) {
                            entry2.transition.pendingState.setValue(Boolean.FALSE);
                            if (entry2.needsReset) {
                                entry2.needsReset = false;
                                // A reset animation starts counting from the current scaled time.
                                entry2.startOffset = j3;
                            }
                            long j4 = j3 - entry2.startOffset;
                            Object animatedValue = entry2.animation.valueAtTime(j4);
                            entry2.valueState.setValue(animatedValue);
                            z2 = entry2.animation.isFinishedAt(j4);
                            entry2.finished = z2;
                        }
                        if (!z2) {
                            z = false;
                        }
                        i6++;
                    }
                    // The transition reports running while any animation is unfinished.
                    pauseState.isRunning.setValue(Boolean.valueOf(!z));
                }
                return UnitValue.INSTANCE;
            case 3:
                HotChart hotChart = (HotChart) this.first;
                HoverState hoverState = (HoverState) this.second;
                AlphaAnimation hoverAlpha = (AlphaAnimation) this.third;
                OffsetState trackerInfoOffset = (OffsetState) this.fourth;
                EffectScope it2 = (EffectScope) obj;
                // The new renderer replaces any earlier one on the chart; the returned action is
                // built with the chart.
                hotChart.hoverRenderer = new HoverRenderer(hoverState, hoverAlpha, trackerInfoOffset);
                return new DisposeAction(10, hotChart);
            case 4:
                MutableValueState map = (MutableValueState) this.first;
                ReadableState startPosition = (MutableValueState) this.second;
                MutableValueState markerState = (MutableValueState) this.third;
                MutableValueState marker = (MutableValueState) this.fourth;
                Context context = (Context) obj;
                MapView mapView = new MapView(context);
                // The view is put into map state before it is configured, and the marker below
                // into markerState, so both can be reached from outside this callback.
                map.setValue(mapView);
                mapView.setTileSource(MapDefaults.tileSource);
                mapView.setMultiTouchControls(true);
                mapView.getController().setZoom(14.0d);
                IMapController mapController = mapView.getController();
                GeoPoint geoPoint = (GeoPoint) startPosition.getValue();
                // A missing start position centres the map on the default point, at zoom 14.
                if (geoPoint == null) {
                    geoPoint = MapDefaults.defaultCenter;
                }
                mapController.setCenter(geoPoint);
                List<Overlay> overlays = mapView.getOverlays();
                CopyrightOverlay copyrightOverlay = new CopyrightOverlay(context);
                copyrightOverlay.setCopyrightNotice("© OpenStreetMap contributors, SRTM | © OpenTopoMap (CC-BY-SA)");
                overlays.add(copyrightOverlay);
                Marker marker2 = new Marker(mapView);
                // Anchored at the horizontal centre and bottom edge, so the marker's tip sits on
                // the point.
                marker2.setAnchor(0.5f, 1.0f);
                GeoPoint geoPoint2 = (GeoPoint) startPosition.getValue();
                // The marker is added to the map only when a start position exists, but is stored
                // in markerState either way.
                if (geoPoint2 != null) {
                    marker2.setPosition(geoPoint2);
                    mapView.getOverlays().add(marker2);
                }
                markerState.setValue(marker2);
                // Map taps go to this holder, built with the marker state, the map view and the
                // marker.
                MixedStateHolder tapReceiver = new MixedStateHolder(marker, mapView, marker2, 9);
                mapView.getOverlays().add(0, new MapEventsOverlay(tapReceiver));
                return mapView;
            case 5:
                Ref.FloatRef dragOffset2 = (Ref.FloatRef) this.first;
                FrictionBehavior friction = (FrictionBehavior) this.second;
                DecayScope autoDecay = (DecayScope) this.third;
                StopCondition onFinished = (StopCondition) this.fourth;
                AnimationStepScope it3 = (AnimationStepScope) obj;
                ObservableState currentValueState = it3.currentValue;
                Function0<Object> cancelAction = it3.cancelAction;
                ObservableState runningState = it3.runningState;
                float floatValue2 = ((Number) currentValueState.getValue()).floatValue() - dragOffset2.element;
                if (!FloatMath.isNearZero(floatValue2)) {
                    // Stop as soon as part of the delta could not be consumed
                    if (!FloatMath.isNearZero(floatValue2 - friction.applyFriction(autoDecay, floatValue2))) {
                        runningState.setValue(Boolean.FALSE);
                        cancelAction.invoke();
                        // An early stop returns without asking onFinished.
                        return UnitValue.INSTANCE;
                    }
                    // Only a fully consumed delta moves dragOffset forward.
                    dragOffset2.element += floatValue2;
                }
                // onFinished gets the total offset so far and ends the animation when it returns
                // true.
                if (((Boolean) onFinished.invoke(dragOffset2.element)).booleanValue()) {
                    runningState.setValue(Boolean.FALSE);
                    cancelAction.invoke();
                }
                return UnitValue.INSTANCE;
            default:
                Context context2 = (Context) this.first;
                RoutePlannerViewModel viewModel = (RoutePlannerViewModel) this.second;
                AppSettings appSettings = (AppSettings) this.third;
                MutableValueState selectedWaypointId = (MutableValueState) this.fourth;
                Uri result = (Uri) obj;
                // The selected id is cleared whether or not a contact was picked, so a cancelled
                // pick also ends the selection.
                String waypointId = (String) selectedWaypointId.getValue();
                selectedWaypointId.setValue(null);
                if (result != null && waypointId != null) {
                    String[] strArr = {"data1"};
                    // The picked contact's id is the last path segment of the result Uri.
                    long id = ContentUris.parseId(result);
                    ContentResolver contentResolver = context2.getContentResolver();
                    Uri uri = ContactsContract.Data.CONTENT_URI;
                    String[] strArr2 = {String.valueOf(id), "vnd.android.cursor.item/postal-address_v2"};
                    // Reads the data1 column of this contact's Data rows with the postal address
                    // mime type, which holds the formatted address.
                    Cursor cursor = contentResolver.query(uri, strArr, "contact_id = ? AND mimetype = ?", strArr2, null);
                    String string = null;
                    if (cursor != null) {
                        try {
                            // Only the first matching row is used; no rows or no data1 column
                            // leave the address null.
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex("data1");
                                if (columnIndex >= 0) {
                                    string = cursor.getString(columnIndex);
                                }
                            }
                        } catch (Throwable th) {
                            // The cursor is closed with the thrown error attached, then the error
                            // is rethrown.
                            CloseableUtils.closeSafely(cursor, th);
                            throw th;
                        }
                    }
                    CloseableUtils.closeSafely(cursor, null);
                    if (string != null) {
                        // A found address renames the waypoint and then resets it.
                        viewModel.renameWaypoint(waypointId, string);
                        viewModel.resetWaypoint(waypointId);
                    } else {
                        // With no address, the waypoint gets the placeholder address from
                        // settings.
                        String placeholder = appSettings.getPlaceholderAddress();
                        viewModel.updateWaypoint(waypointId, new WaypointAddress(placeholder, 2));
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
