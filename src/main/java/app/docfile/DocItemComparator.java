package app.docfile;

import java.util.Comparator;

import model.DocFile;

import kotlin.comparisons.ComparisonsKt;

/** Orders items by creation time, newest first. */
public final class DocItemComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {

        // The second argument is passed first, which reverses the order; items must be DocFile or
        // the cast throws ClassCastException.
        return ComparisonsKt.compareValues(((DocFile) second).createTime, ((DocFile) first).createTime);
    }
}
