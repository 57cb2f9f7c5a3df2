/*
 * Orders files newest first by swapping the operands of a lastModified comparison, so times 200
 * and 100 sort as 200 then 100.
 */
package app.folder;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}
