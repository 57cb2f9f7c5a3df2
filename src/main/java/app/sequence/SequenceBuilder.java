package app.sequence;

import lists.IteratorContinuation;

public abstract class SequenceBuilder<T> {
    /**
     * Producer side: hands over one element and the continuation to resume for the next.
     */
    public abstract void yieldValue(Object value, IteratorContinuation continuation);
}
