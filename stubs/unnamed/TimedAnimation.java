// Stand-in for the UI toolkit's animation: a float moving linearly to its target over a duration.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TimedAnimation {
    public final Object targetValue;
    public final Function1<Object, Object> converter;
    private final float start;
    private final long duration;

    public TimedAnimation(float start, float target, long duration, Function1<Object, Object> converter) {
        this.start = start;
        this.targetValue = target;
        this.duration = duration;
        this.converter = converter;
    }

    public Object valueAtTime(long time) {
        if (isFinishedAt(time)) {
            return targetValue;
        }
        return start + ((Float) targetValue - start) * time / duration;
    }

    public boolean isFinishedAt(long time) {
        return time >= duration;
    }
}
