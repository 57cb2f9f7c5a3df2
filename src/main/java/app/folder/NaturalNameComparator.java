package app.folder;

import compare.CompareUtils;

import fileext.FilePathUtils;

import text.RegexMatch;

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
        // The number in the name only breaks ties in modification time.
        int comparison = this.fallback.compare(a, b);
        if (comparison == 0) {
            Comparable numericA = (File) a;
            int intA = 0;
            try {
                // Takes the first digit run of the name without extension, so "scan10" gives 10
                // and "scan2" gives 2, and scan2 sorts first; a name without digits counts as 0.
                RegexMatch matchResultA = fragment.numberPattern.find(0, FilePathUtils.getNameWithoutExtension((File) numericA));
                if (matchResultA != null) {
                    intA = Integer.parseInt(matchResultA.matcher.group());
                }
                numericA = intA;
            } catch (NumberFormatException e) {
                numericA = FilePathUtils.getNameWithoutExtension(((File) numericA));
            }

            Comparable numericB = (File) b;
            int intB = 0;
            try {
                RegexMatch matchResultB = fragment.numberPattern.find(0, FilePathUtils.getNameWithoutExtension((File) numericB));
                if (matchResultB != null) {
                    intB = Integer.parseInt(matchResultB.matcher.group());
                }
                numericB = intB;
            } catch (NumberFormatException e2) {
                numericB = FilePathUtils.getNameWithoutExtension(((File) numericB));
            }

            comparison = CompareUtils.compareValues(numericA, numericB);
        }
        return comparison;
    }
}
