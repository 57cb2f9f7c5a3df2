/*
 * Orders files by the integer value of the name without its extension, so "2.png" precedes
 * "10.png", where text order would put "10.png" first.
 */
package app.docmenu;

import kotlin.io.FilesKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        File leftFile = (File) left;
        Intrinsics.checkNotNullExpressionValue(leftFile, "it");
        // A name that is not a plain integer, such as "cover.png", makes parseInt throw
        // NumberFormatException, which stops the sort.
        Integer leftNumber = Integer.valueOf(Integer.parseInt(FilesKt.getNameWithoutExtension(leftFile)));
        File rightFile = (File) right;
        Intrinsics.checkNotNullExpressionValue(rightFile, "it");
        return ComparisonsKt.compareValues(leftNumber, Integer.valueOf(Integer.parseInt(FilesKt.getNameWithoutExtension(rightFile))));
    }
}
