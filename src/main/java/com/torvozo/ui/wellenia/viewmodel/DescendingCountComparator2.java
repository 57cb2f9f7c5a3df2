/*
 * Same descending createTime order as DescendingCountComparator; ToolViewModel applies this one to
 * pinned search results.
 */
package com.torvozo.ui.wellenia.viewmodel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import model.DocFile;

public final class DescendingCountComparator2<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((DocFile) t2).createTime, ((DocFile) t).createTime);
    }
}
