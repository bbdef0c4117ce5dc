/*
 * Runs hand-written coroutine bodies straight from Java by calling invoke with a continuation,
 * then checks whether each returns the suspension marker or finishes through the shared
 * completion. The completion writes its result into done[0], and the record callback appends what
 * the bodies report to seen, so a test that reuses them clears both first. Pointer events reach
 * the gesture bodies through the shared PointerEventScope via pointer(). The animation cases run
 * under runBlocking so that their waits can resolve, and the dispatcher case resumes a held
 * continuation by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

public class CoroutineBodiesTest {
    /**
     * A body returns this singleton when it parks instead of finishing, so the tests compare
     * against it with assertSame.
     */
    private static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    private final List<Object> seen = new ArrayList<>();
    /**
     * A one-slot array lets the anonymous continuation write a result that the test can read. Null
     * means the body has not completed.
     */
    private final Object[] done = new Object[1];
    /**
     * With an empty context no dispatcher intervenes, so a resume runs inside the call that
     * triggers it. A successful Unit result arrives as Unit.INSTANCE itself.
     */
    private final ContinuationStep completion = ContinuationStep.of(new Continuation<Object>() {
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        public void resumeWith(Object result) {
            done[0] = result;
        }
    });
    private final PointerEventScope input = new PointerEventScope();

    /**
     * The consumed flag marks the change consumed before it is sent. The second launcher case
     * relies on this to cancel the press.
     */
    private void pointer(long position, boolean pressed, boolean consumed) {
        PointerInputChange change = new PointerInputChange(position, pressed);
        if (consumed) change.consume();
        input.send(new PointerEvent(change));
    }

    /**
     * Returns Unit so that it can stand in for a Kotlin callback that yields no value.
     */
    private final Function1<Object, Object> record = value -> {
        seen.add(value);
        return Unit.INSTANCE;
    };

    @Test
    public void tickerLoopReportsThePressAndEndsOnRelease_orReportsEveryEvent() {
        // Variant 0 parks before any event arrives. The press at 7 is reported as Offset(7) and
        // the body keeps waiting. The release at 8 then finishes it with Unit, without a second
        // report.
        assertSame(SUSPENDED, new TickerLoop(record, null, 0).invoke(input, completion));
        pointer(7, true, false);
        assertEquals(Arrays.asList(new Offset(7)), seen);
        assertEquals(null, done[0]);
        pointer(8, false, false);
        assertSame(Unit.INSTANCE, done[0]);

        // Here the press is sent before invoke. Variant 1 then records a boolean per event, true
        // and then false, and is still unfinished after the release.
        seen.clear();
        done[0] = null;
        pointer(1, true, false);
        assertSame(SUSPENDED, new TickerLoop(record, null, 1).invoke(input, completion));
        pointer(1, false, false);
        assertEquals(Arrays.asList(true, false), seen);
        assertEquals(null, done[0]);
    }

    @Test
    public void delayedJobLauncherRunsPressThenTapOnRelease_orCancelsWhenConsumed() {
        // The unconfined dispatcher runs launched work in the calling thread, so each assertion
        // can follow its pointer() call directly.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        PressGestureScope press = new PressGestureScope();
        // The continuation is ignored. The lambda returns the boolean from add and records the
        // offset through Offset's toString.
        Function3<Object, Object, Object, Object> onPress = (pressScope, offset, cont) -> seen.add("press " + offset);
        new DelayedJobLauncher(scope, onPress, record, press, null).invoke(input, completion);
        pointer(3, true, false);
        assertEquals(Arrays.asList("press Offset(packedValue=3)"), seen);
        pointer(4, true, false);
        // The move to 4 records nothing. The release at 5 records Offset(5) through the tap
        // callback, marks the press released and completes the body.
        pointer(5, false, false);
        assertEquals(Arrays.asList("press Offset(packedValue=3)", new Offset(5)), seen);
        assertTrue(press.getReleased());
        assertSame(Unit.INSTANCE, done[0]);

        seen.clear();
        // The same PressGestureScope is reused. After the consumed move at 4 it reads canceled and
        // not released, and no press or tap is recorded.
        new DelayedJobLauncher(scope, TapGestures.NoPressGesture, record, press, null).invoke(input, completion);
        pointer(3, true, false);
        pointer(4, true, true);
        assertTrue(press.getCanceled());
        assertFalse(press.getReleased());
        assertEquals(Arrays.asList(), seen);
    }

    /**
     * Runs a TimedStateUpdate toward target with a TweenSpec of duration 48 and returns the
     * AnimationResult that ends it.
     */
    private AnimationResult animate(Animatable owner, float target) throws InterruptedException {
        TweenSpec animation = new TweenSpec(target, 48);
        return (AnimationResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new TimedStateUpdate(owner, 0f, animation, 0L, null).invoke(ContinuationStep.of(cont)));
    }

    @Test
    public void timedStateUpdateEndsFinishedOrAtTheBound_andEndsOnCancel() throws InterruptedException {
        VectorConverter converter = new VectorConverter(value -> new AnimationVector1D((Float) value));
        // The last argument acts as an upper bound. With 100 a target of 50 finishes normally.
        // With 20 the same target stops at 20 with BoundReached, and both the end state and the
        // Animatable hold 20.
        Animatable free = new Animatable(converter, 0f, 0f, 100f);
        AnimationResult finished = animate(free, 50f);
        assertEquals(AnimationEndReason.Finished, finished.getEndReason());
        assertEquals(50f, free.getInternalState().getValueState().getValue());
        assertEquals(false, free.isRunning().getValue());

        Animatable bounded = new Animatable(converter, 0f, 0f, 20f);
        AnimationResult bound = animate(bounded, 50f);
        assertEquals(AnimationEndReason.BoundReached, bound.getEndReason());
        assertEquals(20f, bound.getEndState().getValueState().getValue());
        assertEquals(20f, bounded.getInternalState().getValueState().getValue());

        // UNDISPATCHED runs the body up to its first wait before launch returns, so the Animatable
        // already reads running. It still reads true right after cancel, because the cancelled
        // body resumes to clean up only once runBlocking's loop gets the thread back. Afterwards
        // it reads false.
        Animatable cancelled = new Animatable(converter, 0f, 0f, 100f);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (s, c) -> new TimedStateUpdate(cancelled, 0f, new TweenSpec(50f, 480), 0L, null).invoke(ContinuationStep.of(c))).cancel(null);
            seen.add(cancelled.isRunning().getValue());
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList(true), seen);
        assertEquals(false, cancelled.isRunning().getValue());
    }

    @Test
    public void eventDispatcherCallsHandlersInOrderAndResumesAfterOneThatSuspends() {
        EventDispatcher dispatcher = new EventDispatcher();
        RequestRect request = new RequestRect();
        ContinuationStep[] held = new ContinuationStep[1];
        for (String name : new String[] {"a", "b", "c"}) {
            // Each handler records its name and whether it got the very request object. Only "b"
            // stores its continuation and parks.
            dispatcher.getHandlers().add(new BringIntoViewRequesterNode((rect, cont) -> {
                seen.add(name + (rect == request));
                if (!name.equals("b")) return Unit.INSTANCE;
                held[0] = (ContinuationStep) cont;
                return SUSPENDED;
            }));
        }
        // Dispatch stops at "b", so "c" has not run and the completion is still empty.
        assertSame(SUSPENDED, dispatcher.dispatch(request, completion));
        assertEquals(Arrays.asList("atrue", "btrue"), seen);
        // Resuming the held continuation carries the loop on to "c" and then completes the
        // dispatch with Unit.
        held[0].resumeWith(Unit.INSTANCE);
        assertEquals(Arrays.asList("atrue", "btrue", "ctrue"), seen);
        assertSame(Unit.INSTANCE, done[0]);
    }
}
