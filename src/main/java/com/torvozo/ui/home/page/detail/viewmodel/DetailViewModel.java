/*
 * Holds a documents page's state: listAll and per-type lists that DetailInitDataCoroutine refills,
 * the persisted filter, and LiveData for a count and the current selection. The filter is read
 * from preferences once, at construction. setTextSearch changes it in place, and loadInitData
 * hands a filter on for a reload. Selection lives in each DocFile's isSelected flag, and
 * filterSelectedFiles publishes a snapshot of the flagged entries.
 */
package com.torvozo.ui.home.page.detail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import appsettings.AppPrefs;

import app.base.BaseViewModel;

import extensions.SharedPrefsKt;

import com.google.gson.Gson;

import model.DocFile;
import model.Filter;

import java.util.ArrayList;

import app.detail2.DetailInitDataCoroutine;
import java.util.Iterator;

public final class DetailViewModel extends BaseViewModel {
    public final AppPrefs sharedPref;

    /**
     * Every document on the page; selection is read from and cleared over this list only.
     */
    public final ArrayList<DocFile> listAll;
    public final ArrayList<DocFile> pdfFiles;
    public final ArrayList<DocFile> wordFiles;
    public final ArrayList<DocFile> excelFiles;
    public final ArrayList<DocFile> pptFiles;
    public final ArrayList<DocFile> textFiles;
    /** The Screenshot page's list (the index's screenshot type, as DetailInitDataCoroutine fills it). */
    public final ArrayList<DocFile> screenshotFiles = new ArrayList<>();

    public final MutableLiveData<Integer> fileCount;
    public final MutableLiveData<ArrayList<DocFile>> filteredFiles;
    public Filter docFilter;

    public DetailViewModel(AppPrefs sharedPref) {
        this.sharedPref = sharedPref;
        this.listAll = new ArrayList<>();
        this.pdfFiles = new ArrayList<>();
        this.wordFiles = new ArrayList<>();
        this.excelFiles = new ArrayList<>();
        this.pptFiles = new ArrayList<>();
        this.textFiles = new ArrayList<>();
        this.fileCount = new MutableLiveData<>();
        this.filteredFiles = new MutableLiveData<>();

        // Gson returns null for a null or empty JSON string, so a page with no saved filter starts
        // from new Filter(0).
        Filter parse = (Filter) new Gson().fromJson(SharedPrefsKt.getStringPref(sharedPref.prefs, "page_doc_filter"), Filter.class);
        this.docFilter = parse != null ? parse : new Filter(0);
    }

    /**
     * Publishes a new list in listAll order on every call, so observers get a fresh object even
     * when the selection is unchanged. setValue must run on the main thread.
     */
    public final void filterSelectedFiles() {
        ArrayList<DocFile> selectedFiles = new ArrayList<>();
        Iterator it = this.listAll.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            DocFile docFile = (DocFile) next;
            if (docFile.isSelected) {
                selectedFiles.add(docFile);
            }
        }
        this.filteredFiles.setValue(new ArrayList<>(selectedFiles));
    }

    /**
     * Refills the page lists from the document index with the given filter (name match, sort),
     * in the view model's scope. loading is true meanwhile.
     */
    public final void loadInitData(Filter filter) {
        new DetailInitDataCoroutine().launchInitData(this, filter);
    }

    /** Leaves selection mode: every document is unselected and an empty selection published. */
    public final void cancelSelected() {
        for (DocFile docFile : this.listAll) {
            docFile.isSelected = false;
        }
        filterSelectedFiles();
    }

    /**
     * Changes only docFilter; nothing reloads until loadInitData is called.
     */
    public final void setTextSearch(String text) {
        this.docFilter.textSearch = text;
    }
}
