package app.newfile;

import b5.s_2;

import model.Image;

import java.util.Comparator;

/**
 * Orders Image objects by timeSelect; any other element type throws ClassCastException.
 */
public final class SortComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return s_2.k(((Image) first).timeSelect, ((Image) second).timeSelect);
    }
}
