/*
 * Sorts Image objects by ascending timeSelect; compareValues places null times before any non-null
 * time.
 */
package app.newfile;

import kotlin.comparisons.ComparisonsKt;

import model.Image;

import java.util.Comparator;

public final class SortComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Image) first).timeSelect, ((Image) second).timeSelect);
    }
}
