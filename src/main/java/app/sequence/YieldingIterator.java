/*
 * Drives a suspending producer as an Iterator. hasNext resumes the stored continuation until the
 * producer either calls yieldValue or completes, and next hands out the buffered value. The fields
 * state, nextValue and continuation are shared between the producer side and the consumer side.
 * resumeWith marks the producer as finished.
 */
package app.sequence;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;



import kotlin.jvm.internal.markers.KMappedMarker;

public final class YieldingIterator<T> extends SequenceBuilder<T> implements Iterator<T>, Continuation<Unit>, KMappedMarker {
    // 0: needs resuming, 3: value ready, 4: done, 5: failed
    public int state;
    /**
     * Holds the yielded value only while state is 3. It is cleared when next returns it.
     */
    public T nextValue;
    /**
     * The producer's paused continuation, which hasNext resumes to compute the next value.
     */
    public Continuation<? super Unit> continuation;

    @Override
    public final CoroutineContext getContext() {
        // An empty context has no dispatcher, so resuming the producer runs directly in the caller
        // of hasNext.
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void yieldValue(Object value, Continuation continuation) {
        // Buffers the value and records the continuation to resume later. State 3 tells hasNext
        // and next that a value is waiting.
        this.nextValue = (T) value;
        this.state = 3;
        this.continuation = continuation;
    }

    public final RuntimeException stateError() {
        int current = this.state;
        // State 4 becomes NoSuchElementException and state 5 becomes an "Iterator has failed."
        // error. Any other state becomes an unexpected-state error.
        return current != 4 ? current != 5 ? new IllegalStateException("Unexpected state of the iterator: " + this.state) : new IllegalStateException("Iterator has failed.") : new NoSuchElementException();
    }

    @Override
    public final void resumeWith(Object obj) {
        // A failed Result rethrows the producer's exception here. Otherwise, completion sets state
        // 4 so that hasNext returns false.
        kotlin.ResultKt.throwOnFailure(obj);
        this.state = 4;
    }

    @Override
    public final boolean hasNext() {
        while (true) {
            int current = this.state;
            if (current != 0) {
                if (current == 1) {
                    Intrinsics.checkNotNull(null);
                    throw null;
                }
                if (current == 2) {
                    return true;
                }
                if (current != 3) {
                    if (current == 4) {
                        return false;
                    }
                    throw stateError();
                }
                return true;
            }
            // State 5 is set before resuming, so it persists if the producer throws. A yield
            // overwrites it with 3 and completion overwrites it with 4, and the loop then reads
            // the new state.
            this.state = 5;
            Continuation<? super Unit> continuation = this.continuation;
            Intrinsics.checkNotNull(continuation);
            // Cleared before resuming so that a finished producer leaves no stale continuation
            // behind.
            this.continuation = null;
            continuation.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public final T next() {
        int current = this.state;
        // With no value ready, next calls hasNext to produce one, then calls itself again to take
        // it.
        if (current == 0 || current == 1) {
            if (hasNext()) {
                return next();
            }
            throw new NoSuchElementException();
        }
        if (current != 2) {
            if (current != 3) {
                throw stateError();
            }
            // Resetting to 0 makes the next hasNext resume the producer. Nulling nextValue stops
            // the iterator from keeping the returned object alive.
            this.state = 0;
            T value = this.nextValue;
            this.nextValue = null;
            return value;
        }
        this.state = 1;
        Intrinsics.checkNotNull(null);
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
