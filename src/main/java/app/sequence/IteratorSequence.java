/*
 * Adapts an existing Iterator into a Kotlin Sequence. Every iterator() call returns the same
 * iterator, so the sequence can be walked only once.
 */
package app.sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator iterator;

    public IteratorSequence(Iterator it) {
        this.iterator = it;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.iterator;
    }
}
