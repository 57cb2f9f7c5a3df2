/*
 * Collects a Kotlin Sequence into a List whose concrete type depends on the element count.
 */
package app.sequence;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;

public final class SequenceUtils extends SequenceBase {
    /**
     * Drains the sequence's iterator fully, so an endless sequence never returns.
     */
    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        int size = arrayList.size();
        // Zero elements yield the shared EmptyList and one element yields a single-element list
        // from listOf. Two or more return the ArrayList itself, so a sequence of 5 returns that
        // 5-element ArrayList.
        return size != 0 ? size != 1 ? arrayList : CollectionsKt.listOf(arrayList.get(0)) : EmptyList.INSTANCE;
    }
}
