/*
 * An abstract receiver to which a suspending producer hands each value along with its
 * continuation.
 */
package app.sequence;

import kotlin.coroutines.Continuation;

public abstract class SequenceBuilder<T> {
    public abstract void yieldValue(Object value, Continuation continuation);
}
