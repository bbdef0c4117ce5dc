/*
 * Turns a producer that suspends after each value into a read-only Iterator. hasNext resumes the
 * stored continuation when no value is waiting; the producer then either calls setNextValue, which
 * stores the value and the continuation to resume next, or completes through resumeWith, which
 * marks the iterator done. next hands out the stored value and sets the state back to not ready,
 * so the following hasNext resumes the producer again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceBuilderIterator implements Iterator, Continuation<Object>, KMappedMarker {
    // 0: not ready, 3: a value is ready, 4: done, 5: failed
    public int state;
    public Object nextValue;
    public Continuation<Object> nextContinuation;

    @Override
    public final ExecutionContext getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        // A failed producer result is rethrown here; only a normal completion reaches the done
        // state.
        ResultUtils.throwOnFailure(obj);
        this.state = 4;
    }

    /**
     * Maps the state to the error to throw: done gives NoSuchElementException, failed gives an
     * IllegalStateException saying so, and anything else an unexpected-state one.
     */
    public final RuntimeException failureForState() {
        int i = this.state;
        return i != 4 ? i != 5 ? new IllegalStateException("Unexpected state of the iterator: " + this.state) : new IllegalStateException("Iterator has failed.") : new NoSuchElementException();
    }

    public final void setNextValue(Object value, SuspendStep continuation) {
        this.nextValue = value;
        this.state = 3;
        this.nextContinuation = continuation;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // The loop rechecks whatever state the producer left after each resume.
        while (true) {
            int i = this.state;
            if (i == 0) {
                // Failed is set before resuming, so if the producer throws the iterator stays
                // failed; a producer that yields or completes overwrites it.
                this.state = 5;
                Continuation<Object> continuation = this.nextContinuation;
                this.nextContinuation = null;
                continuation.resumeWith(UnitValue.INSTANCE);
            } else {
                if (i == 1) {
                    throw null;
                }
                if (i == 2 || i == 3) {
                    return true;
                }
                if (i == 4) {
                    return false;
                }
                throw failureForState();
            }
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.state;
        if (i != 0 && i != 1) {
            if (i == 2) {
                this.state = 1;
                throw null;
            }
            if (i != 3) {
                throw failureForState();
            }
            this.state = 0;
            Object obj = this.nextValue;
            // The value is cleared so the iterator keeps no reference to it after handing it out.
            this.nextValue = null;
            return obj;
        }
        // From not ready, hasNext runs the producer and next is retried on the state it leaves.
        if (hasNext()) {
            return next();
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
