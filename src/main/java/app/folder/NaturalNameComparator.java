/*
 * Sorts files by modification time through the wrapped comparator and breaks ties by the first
 * number in each file name without its extension.
 */
package app.folder;

import kotlin.comparisons.ComparisonsKt;

import kotlin.io.FilesKt;

import kotlin.text.MatchResult;

import java.io.File;
import java.util.Comparator;

public final class NaturalNameComparator<T> implements Comparator {

    public final Comparator fallback;
    public final FolderFragment2 fragment;

    public NaturalNameComparator(LastModifiedComparator fallback, FolderFragment2 fragment) {
        this.fallback = fallback;
        this.fragment = fragment;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The name number counts only when the fallback reports a tie.
        int comparison = this.fallback.compare(a, b);
        if (comparison == 0) {
            Comparable numericA = (File) a;
            // A name with no digits counts as 0, so report.pdf sorts before page1.pdf when their
            // times match.
            int intA = 0;
            try {
                MatchResult matchResultA = fragment.numberPattern.find(FilesKt.getNameWithoutExtension((File) numericA), 0);
                if (matchResultA != null) {
                    intA = Integer.parseInt(matchResultA.getValue());
                }
                numericA = intA;
            } catch (NumberFormatException e) {
                numericA = FilesKt.getNameWithoutExtension(((File) numericA));
            }

            Comparable numericB = (File) b;
            int intB = 0;
            try {
                MatchResult matchResultB = fragment.numberPattern.find(FilesKt.getNameWithoutExtension((File) numericB), 0);
                if (matchResultB != null) {
                    intB = Integer.parseInt(matchResultB.getValue());
                }
                numericB = intB;
            } catch (NumberFormatException e2) {
                numericB = FilesKt.getNameWithoutExtension(((File) numericB));
            }

            // A digit run too long for an int is larger than any int.
            if ((numericA instanceof String) != (numericB instanceof String)) {
                comparison = numericA instanceof String ? 1 : -1;
            } else {
                // Two ints compare numerically, so page3 comes before page12; two strings compare
                // alphabetically.
                comparison = ComparisonsKt.compareValues(numericA, numericB);
            }
        }
        return comparison;
    }
}
