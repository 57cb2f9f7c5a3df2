/*
 * Backs the tool screen: it keeps the chosen tool, the chosen document or documents, the search
 * results and the LiveData the UI observes, and it starts conversions. handleToolAction maps the
 * tool type to one of three jobs launched on the IO dispatcher. Each job is guarded by the static
 * DocFileProvider.busy flag, which is set before launch and cleared by finishProcessing or
 * launchConvert; while it is set, new requests are dropped. Results go to callback objects such as
 * SavePdfBytes, which are built with this model and the caller's callback. saveBytes writes a byte
 * array to outputFile and reports true or false.
 */
package com.torvozo.ui.wellenia.viewmodel;

import androidx.lifecycle.MutableLiveData;

import appsettings.AppPrefs;

import app.base.BaseViewModel;

import kotlin.collections.CollectionsKt;

import com.artifex.solib.k_2;
import com.artifex.sonui.editor.SOFileDatabase;
import kotlinx.coroutines.CoroutineScopeKt;
import com.torvozo.ui.wellenia.ToolFileActivity;

import app.wellenia.convert.ConvertOfflinePdfContinuation;
import app.wellenia.convert.SaveDocxBytes;
import app.wellenia.convert.SavePdfBytes;
import app.wellenia.convert.SavePdfBytesCopy;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import app.docfile.ConvertFileToPdfCoroutine;
import app.docfile.ConvertPdfResizeCoroutine;
import app.docfile.ConvertPdfToWordCoroutine;
import app.docfile.DocFileProvider;

import util.EnumOrdinals;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import model.DocFile;
import model.ToolFile;

import model.pdftools.ToolCatalog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import kotlin.text.StringsKt;

import model.ToolType;

public final class ToolViewModel extends BaseViewModel {
    public k_2 document;
    public ToolFile selectedTool;
    public SOFileDatabase fileDatabase;
    public DocFile currentDocFile;
    /**
     * Target of saveBytes; it must be set before bytes arrive, since it is opened directly.
     */
    public File outputFile;
    public DocFile currentDoc;
    /**
     * Megabytes, as set by SetFileSelectCoroutine from fileSizeMb.
     */
    public float fileSize;
    public boolean converting;
    public boolean converted;
    public final AppPrefs sharedPref;
    public final MutableLiveData<Boolean> isLoading;
    /**
     * idType values that search accepts; while this list is empty, search returns no files.
     */
    public final ArrayList<Integer> selectedTypes;
    public final MutableLiveData<String> title;
    public String searchText;
    public final MutableLiveData<File> selectedFile;
    public final MutableLiveData<Boolean> canSubmit;
    public final MutableLiveData<ArrayList<DocFile>> pinnedResults;
    public final MutableLiveData<ArrayList<DocFile>> searchResults;
    /**
     * Replaced wholesale by setSelectedFiles rather than copied.
     */
    public ArrayList<DocFile> selectedFiles;
    /** True when the selected tool works on several files at once (merge, zip). */
    public boolean processing;
    /** True while a rewarded ad is on screen for the selected tool. */
    public boolean isShowingReward;

    /**
     * Starts with loading off, canSubmit false, an empty query and empty result lists, so
     * observers see defined values before any search.
     */
    public ToolViewModel(AppPrefs sharedPref) {
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        this.sharedPref = sharedPref;
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        this.selectedTypes = new ArrayList<>();
        this.title = new MutableLiveData<>();
        this.searchText = "";
        this.selectedFile = new MutableLiveData<>();
        this.canSubmit = new MutableLiveData<>(Boolean.FALSE);
        this.pinnedResults = new MutableLiveData<>(new ArrayList<>());
        this.searchResults = new MutableLiveData<>(new ArrayList<>());
        this.selectedFiles = new ArrayList<>();
    }

    /**
     * Runs ConvertFileToPdfCoroutine on currentDoc with a SavePdfBytes that wraps this model and
     * onResult. If DocFileProvider.busy is already set, the call does nothing and onResult is
     * never invoked.
     */
    public static final void convertFileToPdf(ToolViewModel model, Function1 onResult) {
        boolean busy = DocFileProvider.busy;
        DocFile currentDoc = model.currentDoc;
        SavePdfBytes callback = new SavePdfBytes(model, onResult);
        if (!DocFileProvider.busy) {
            DocFileProvider.busy = true;
            DocFileProvider.zipActive = true; // the flag the results wait on
            // Each launch makes its own IO scope and stores the Job in DocFileProvider.job,
            // replacing the previous one.
            DocFileProvider.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertFileToPdfCoroutine(currentDoc, callback, null));
        }
    }

    /**
     * Writes bytes to outputFile and calls onResult(true) once the write succeeds, before the
     * stream is closed. Null bytes give onResult(false) and leave the file untouched. A failure
     * while writing closes the stream and is rethrown without calling onResult, and a failure to
     * open the file is rethrown as well.
     */
    public static final void saveBytes(ToolViewModel model, byte[] bytes, Function1 onResult) {
        try {
            Unit written = null;
            if (bytes != null) {
                FileOutputStream fileOutputStream = new FileOutputStream(model.outputFile);
                try {
                    fileOutputStream.write(bytes);
                    onResult.invoke(Boolean.TRUE);
                    fileOutputStream.close();
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(fileOutputStream, th);
                    }
                }
                CloseableKt.closeFinally(fileOutputStream, null);
                written = Unit.INSTANCE;
            }
            // written stays null only when bytes was null.
            if (written == null) {
                onResult.invoke(Boolean.FALSE);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException pass through unchanged; rethrow lets them
            // leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * After refreshState, picks the job for selectedTool's type. Action 1 runs the offline PDF job
     * on selectedFile with the activity, action 2 the PDF-to-Word job with SaveDocxBytes, and
     * action 3 the resize job with SavePdfBytesCopy. Any other value, a missing tool, a set busy
     * flag or, for action 1, no selected file starts nothing and never calls resultCallback.
     */
    public final void handleToolAction(ToolFileActivity activity, Function1<? super Boolean, Unit> resultCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        refreshState();
        ToolFile toolFile = this.selectedTool;
        int type;
        if (toolFile != null) {
            type = toolFile.type;
        } else {
            type = 0;
        }
        int action;
        if (type == 0) {
            action = -1;
        } else {
            // WhenMappings holds 1, 2 and 3 at indexes 0 to 2 and 0 elsewhere, so only the first
            // three ToolType entries start work; the index is whatever EnumOrdinals.ordinal
            // returns for type.
            action = WhenMappings.$EnumSwitchMapping$0[EnumOrdinals.ordinal(type)];
        }
        if (action != 1) {
            if (action != 2) {
                if (action == 3) {
                    boolean busy = DocFileProvider.busy;
                    DocFile currentDoc = this.currentDoc;
                    SavePdfBytesCopy callback = new SavePdfBytesCopy(this, resultCallback);
                    if (!DocFileProvider.busy) {
                        DocFileProvider.busy = true;
                        DocFileProvider.zipActive = true; // the flag the results wait on
                        DocFileProvider.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertPdfResizeCoroutine(currentDoc, callback, null));
                    }
                }
            } else {
                boolean busy = DocFileProvider.busy;
                DocFile currentDoc = this.currentDoc;
                SaveDocxBytes callback = new SaveDocxBytes(this, resultCallback);
                if (!DocFileProvider.busy) {
                    DocFileProvider.busy = true;
                    DocFileProvider.zipActive = true; // the flag the results wait on
                    DocFileProvider.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertPdfToWordCoroutine(currentDoc, callback, null));
                }
            }
        } else {
            // This branch reads the LiveData value rather than currentDoc, so it depends on the
            // file posted by setFileSelect having arrived.
            File file = this.selectedFile.getValue();
            if (file != null && !DocFileProvider.busy) {
                DocFileProvider.busy = true;
                DocFileProvider.zipActive = true; // the flag the results wait on
                DocFileProvider.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConvertOfflinePdfContinuation(this, activity, file, resultCallback, null));
            }
        }
    }

    /**
     * Filters DocFileProvider's recent and pinned files by type and name, and publishes new lists
     * rather than editing the old ones. Matching is case-sensitive, and an empty query matches
     * every name of a selected type. It uses setValue, so it must run on the main thread.
     */
    public final void search(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        ArrayList pinnedFiles = DocFileProvider.pinnedFiles;
        ArrayList<DocFile> recentFiles = DocFileProvider.docFiles;
        ArrayList recentFilesFiltered = new ArrayList<>();
        ArrayList<DocFile> pinnedFilesFiltered = new ArrayList<>();
        for (DocFile docFile : recentFiles) {
            // A file is added once per matching entry of selectedTypes, so a type listed twice
            // adds its files twice.
            for (Number number : this.selectedTypes) {
                int idType = number.intValue();
                if (docFile.idType == idType && StringsKt.contains(docFile.fileName, query, false)) {
                    recentFilesFiltered.add(docFile);
                }
            }
        }
        for (DocFile docFile2 : (ArrayList<DocFile>) pinnedFiles) {
            for (Number number : this.selectedTypes) {
                int idType2 = number.intValue();
                if (docFile2.idType == idType2 && StringsKt.contains(docFile2.fileName, query, false)) {
                    pinnedFilesFiltered.add(docFile2);
                }
            }
        }
        // Both lists are sorted newest createTime first; lists of zero or one item are left as
        // they are.
        if (recentFilesFiltered.size() > 1) {
            CollectionsKt.sortWith(recentFilesFiltered, new DescendingCountComparator<>());
        }
        if (pinnedFilesFiltered.size() > 1) {
            CollectionsKt.sortWith(pinnedFilesFiltered, new DescendingCountComparator2<>());
        }
        this.searchText = query;
        this.pinnedResults.setValue(pinnedFilesFiltered);
        this.searchResults.setValue(recentFilesFiltered);
    }

    // VIP users may use every tool; others only the tools in the merge/split catalog.
    public final boolean hasPurchasedTool() {
        if (this.sharedPref.isVip()) {
            return true;
        }
        for (ToolFile tool : ToolCatalog.mergeSplitTools) {
            ToolFile toolFile = this.selectedTool;
            // A null selectedTool compares as type 0.
            if (tool.type == (toolFile != null ? toolFile.type : 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns at once; the selection and size are applied on the IO dispatcher and posted back,
     * without checking or setting the busy flag.
     */
    public final void setFileSelect(DocFile docFile) {
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetFileSelectCoroutine(docFile, this, null));
    }

    /**
     * Marks every file in list as selected and sets canSubmit: type 7 needs at least two files and
     * any other type at least one, so two files with type 7 give true and one gives false. Files
     * from the previous list keep their isSelected flag. It uses setValue, so it must run on the
     * main thread.
     */
    public final void setSelectedFiles(ArrayList<DocFile> list, boolean clear) {
        Intrinsics.checkNotNullParameter(list, "list");
        // clear empties the old list in place before it is dropped, which also empties list when
        // the caller passes that same object.
        if (clear) {
            this.selectedFiles.clear();
        }
        this.selectedFiles = list;
        Iterator<DocFile> it = list.iterator();
        while (it.hasNext()) {
            it.next().isSelected = true;
        }
        ToolFile toolFile = this.selectedTool;
        int type = toolFile != null ? toolFile.type : 0;
        if (type == 7) {
            this.canSubmit.setValue(this.selectedFiles.size() > 1);
        } else {
            this.canSubmit.setValue(this.selectedFiles.size() > 0);
        }
    }

    public final boolean isProcessing() {
        return processing;
    }

    public final void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /**
     * Starts a tool run: clears the flags of the previous conversion and shows the progress dialog
     * (the run's callback hides it).
     */
    public final void refreshState() {
        this.converting = false;
        this.converted = false;
        showLoading();
    }

    /** Ends a conversion: frees the shared busy flag and hides the loading state (from any thread). */
    public final void finishProcessing() {
        DocFileProvider.busy = false;
        this.converting = false;
        loading.postValue(Boolean.FALSE);
    }

    /**
     * The offline export to PDF failed: the file is converted through the cloud client instead,
     * which reports to the same caller.
     */
    public static final void onSaveFailed(ToolViewModel model, Function1 onResult) {
        model.launchConvert(onResult);
    }

    /**
     * Converts the chosen file to PDF through the cloud client, in place of the offline attempt
     * that holds the running flag (freed here so that the conversion starts).
     */
    public final void launchConvert(Function1 onResult) {
        DocFileProvider.busy = false;
        convertFileToPdf(this, onResult);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets Java throw any Throwable without a throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Maps the value from EnumOrdinals.ordinal to the action code used in handleToolAction;
     * entries left unset stay 0, which matches no branch.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[ToolType._values().length];
            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
