/*
 * Holds the state of a PDF split: the source file and document, the page count, the chosen split
 * mode, the output directory and a loading flag. Late-initialised fields are read through getters
 * that throw UninitializedPropertyAccessException when unset. validateRanges checks user page
 * ranges against pageCount and the current mode.
 */
package com.torvozo.ui.wellenia.page.tool.split.viewmodel;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import appsettings.AppPrefs;

import app.base.BaseViewModel;

import java.io.File;
import java.util.ArrayList;

import model.DocFile;
import model.Range;
import model.SplitPdfFile;
import model.Split;

import kotlin.jvm.internal.Intrinsics;

public final class SplitViewModel extends BaseViewModel {
    public Split currentSplit;
    public File directorySplit;
    public DocFile docFile;
    public final MutableLiveData<Boolean> isLoading;
    public int pageCount;
    public File inputFile;
    public final ArrayList<SplitPdfFile> splits = new ArrayList<>();
    public final ArrayList<Bitmap> thumbnails = new ArrayList<>();

    public SplitViewModel(AppPrefs sharedPref) {
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        this.isLoading = new MutableLiveData<>(false);
    }

    /**
     * The return null after the throw is never reached; each getter below follows the same
     * pattern.
     */
    public final File getInputFile() {
        File file = this.inputFile;
        if (file != null) {
            return file;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inputFile");
        return null;
    }

    public final DocFile getDocFile() {
        DocFile docFile = this.docFile;
        if (docFile != null) {
            return docFile;
        }
        Intrinsics.throwUninitializedPropertyAccessException("docFile");
        return null;
    }

    /**
     * Returns true only if every range is 1-based with start ≤ end ≤ pageCount, and an empty list
     * passes. In mode 3 a range may not end on the last page: with pageCount 10, 3..10 fails while
     * 3..9 passes. A range such as 0..4 fails because pages start at 1.
     */
    public final boolean validateRanges(ArrayList<Range> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        for (Range range : list) {
            // getCurrentSplit is reached only when all the bounds checks pass, so an unset
            // currentSplit throws only for an otherwise valid range.
            if (range.endIndex < range.startIndex || range.startIndex < 1 || range.endIndex < 1 || range.endIndex > this.pageCount || (getCurrentSplit().mode == 3 && range.endIndex == this.pageCount)) {
                return false;
            }
        }
        return true;
    }

    public final File getDirectorySplit() {
        File file = this.directorySplit;
        if (file != null) {
            return file;
        }
        Intrinsics.throwUninitializedPropertyAccessException("directorySplit");
        return null;
    }

    public final Split getCurrentSplit() {
        Split splitType = this.currentSplit;
        if (splitType != null) {
            return splitType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentSplit");
        return null;
    }
}
