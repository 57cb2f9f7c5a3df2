// Stand-in for the Artifex SmartOffice SDK's document view (the SDK is not served; no document engine is rebuilt): opens the file into a working copy, loads it through an SODocSession, shows the current page (PDF pages drawn with pdfbox-android, pictures and text files drawn, otherwise the name and page position), tells the app's listeners when it loaded or failed, saves by copying, and calls the app's data-leak handlers as the SDK does (set up with the screen, results of the pickers they start, insert image, autosave of a changed document on pause).
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.artifex.solib.ContentUriUtils;
import com.artifex.solib.FileUtils;
import com.artifex.solib.k_2;

import java.io.File;

import app.handlefile.edit.EditPageActions;
import base.ViewDocLoadListener;

public class NUIDocViewS extends FrameLayout {
    private static NUIDocViewS current;

    protected SODocSession session;
    private NUIView.OnDoneListener doneListener;
    private ViewDocLoadListener viewDocLoad;
    private EditPageActions viewDocCall;
    private TextView pageLabel;
    private android.widget.ImageView pageImage;
    private String title = "";
    private int pageCount;
    private int pageCurrent;
    private int targetPageNumber;
    /** Bitmap pixels per page point of the page shown. */
    private float renderScale = 1;
    private int idType;
    private boolean viewMode;
    private boolean strMatch;
    private boolean strWhole;
    private boolean loaded;

    public NUIDocViewS(Context context) {
        super(context);
        current = this;
        int layout = getLayoutId();
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this, true);
        // The file menu: save as (in the document's format) and export as PDF are the app's to run; undo and redo
        onClick("btn_save_as", v -> { if (viewDocCall != null) viewDocCall.onPagesCleared(); });
        onClick("btn_export_pdf", v -> { if (viewDocCall != null) viewDocCall.onPageSelected(); });
        onClick("undo_button", v -> undoRedo(true));
        onClick("redo_button", v -> undoRedo(false));
        // The app's data-leak handlers work for this screen from now on
        SODataLeakHandlersS handlers = Utilities.getDataLeakHandlers();
        if (handlers != null && activity() != null) {
            try {
                handlers.initDataLeakHandlers(activity());
            } catch (java.io.IOException e) {
                android.util.Log.e("NUIDocViewS", "data-leak handlers: no temporary folder", e);
            }
        }
        pageLabel = new TextView(context);
        pageLabel.setGravity(Gravity.CENTER);
        pageImage = new android.widget.ImageView(context);
        pageImage.setAdjustViewBounds(true);
        int containerId = getResources().getIdentifier("doc_inner_container", "id", context.getPackageName());
        android.view.View container = containerId == 0 ? null : findViewById(containerId);
        if (container instanceof android.widget.RelativeLayout) {
            android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
            ((android.widget.RelativeLayout) container).addView(pageImage, new android.widget.RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ((android.widget.RelativeLayout) container).addView(pageLabel, lp);
        } else {
            addView(pageImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(pageLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /** Wires a button of the document screen's bars, when the layout has it. */
    protected void onClick(String idName, OnClickListener listener) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        android.view.View button = id == 0 ? null : findViewById(id);
        if (button != null) button.setOnClickListener(listener);
    }

    /** Takes back (or puts back) the last mark on the document and shows the page again. */
    private void undoRedo(boolean undo) {
        if (session == null || session.getDoc() == null) return;
        if (undo ? session.getDoc().undo() : session.getDoc().redo()) refreshPage();
    }

    /** The document view created last (the one on screen). */
    public static NUIDocViewS currentNUIDocView() {
        return current;
    }

    /** The layout of the document screen's bars (0 when the app has none). */
    public int getLayoutId() {
        return getResources().getIdentifier("sodk_editor_document", "layout", getContext().getPackageName());
    }

    public SODocSession getSession() { return session; }

    public void setViewDocLoad(ViewDocLoadListener listener) { viewDocLoad = listener; }
    public void setViewDocCall(EditPageActions actions) { viewDocCall = actions; }
    public EditPageActions getViewDocCall() { return viewDocCall; }
    public boolean isViewMode() { return viewMode; }
    public void setViewMode(boolean viewMode) { this.viewMode = viewMode; }
    public int getTargetPageNumber() { return targetPageNumber; }
    public void setIdType(int type) { idType = type; }
    public int getIdType() { return idType; }
    public void setStr_match(boolean match) { strMatch = match; }
    public void setStr_whole(boolean whole) { strWhole = whole; }
    public boolean isFullScreen() { return viewMode; }

    public boolean isLandscapePhone() {
        return Utilities.isPhoneDevice(getContext())
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Opens the document of a file or content URI. */
    public void start(Uri uri, boolean template, int startPage, String currentPage, NUIView.OnDoneListener listener) {
        doneListener = listener;
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : ContentUriUtils.exportToTempFile(getContext(), uri);
        if (path == null) {
            loadFailed();
            return;
        }
        SOFileDatabase db = SOFileDatabase.getDatabase();
        SOFileState state = db != null ? db.stateForPath(path, template) : new SOFileState(path, path, template);
        open(state, startPage);
    }

    /** Shows a document whose session is already open. */
    public void start(SODocSession session, int startPage, String currentPage, NUIView.OnDoneListener listener) {
        doneListener = listener;
        this.session = session;
        title = session.getUserPath() == null ? "" : new File(session.getUserPath()).getName();
        // the file's record in the recent files, with what the browser handed over about where it came from
        SOFileDatabase db = SOFileDatabase.getDatabase();
        if (db != null && session.getFileState() == null && session.getUserPath() != null) {
            SOFileState state = db.stateForPath(session.getUserPath(), false);
            String foreignData = activity() == null ? null : activity().getIntent().getStringExtra("FOREIGN_DATA");
            if (foreignData != null) state.setForeignData(foreignData);
            db.setValue(session.getUserPath(), state);
            session.setFileState(state);
        }
        if (session.getDoc() == null) {
            loadFailed();
            return;
        }
        pageCount = session.getDoc().r();
        loadDone(startPage);
    }

    /** Opens the document of a stored file state. */
    public void start(SOFileState state, int startPage, NUIView.OnDoneListener listener) {
        doneListener = listener;
        open(state, startPage);
    }

    private void open(SOFileState state, int startPage) {
        String user = state.getOpenedPath() != null ? state.getOpenedPath() : state.getUserPath();
        title = user == null ? "" : new File(user).getName();
        if (!user.equals(state.getInternalPath()) && !FileUtils.copyFile(user, state.getInternalPath(), true)) {
            loadFailed();
            return;
        }
        session = new SODocSession(getContext(), library(state.getInternalPath()));
        session.setFileState(state);
        session.setSODocSessionLoadListener(new SODocSession.SODocSessionLoadListener() {
            @Override public void onPageLoad(int count) { pageCount = count; }
            @Override public void onDocComplete() { loadDone(startPage); }
            @Override public void onError(int error, int severity) { loadFailed(); }
            @Override public void onCancel() {}
            @Override public void onSelectionChanged(int start, int end) {}
            @Override public void onLayoutCompleted() {}
        });
        session.open(state.getInternalPath());
    }

    /** The library that opens the file. */
    protected com.artifex.solib.SOLibBase library(String path) {
        return k_2.a(getContext(), path);
    }

    /** Called once the document has loaded, before the app hears of it. */
    protected void onDocLoaded() {}

    /** Whether the document is open for editing (the editor was asked for), not only for viewing. */
    public boolean isEditable() {
        return activity() != null && activity().getIntent().getBooleanExtra("IS_EDIT", false);
    }

    /** Shows another sheet of a workbook (other documents have none). */
    public void clickSheetButton(int index, boolean searching) {}

    /** The height of the soft keyboard over the screen (0 when it is hidden). */
    public int getKeyboardHeight() {
        android.graphics.Rect visible = new android.graphics.Rect();
        getWindowVisibleDisplayFrame(visible);
        return Math.max(0, getRootView().getHeight() - visible.bottom);
    }

    private void loadDone(int startPage) {
        loaded = true;
        // the thumbnail of the recent files
        if (session != null && session.getFileState() != null && SOFileDatabase.getDatabase() != null)
            session.createThumbnail(session.getFileState());
        onDocLoaded();
        goToPage(Math.max(0, Math.min(startPage, pageCount - 1)));
        if (viewDocLoad != null) viewDocLoad.onLoadCompleted();
    }

    private void loadFailed() {
        pageLabel.setText(title);
        if (viewDocLoad != null) viewDocLoad.onLoadFailed();
    }

    public int getPageCount() { return pageCount; }
    public int getPageCurrent() { return pageCurrent; }

    /** Moves to a page (0-based) and shows where the reader is. */
    public void goToPage(int page) {
        if (pageCount <= 0) return;
        pageCurrent = Math.max(0, Math.min(page, pageCount - 1));
        targetPageNumber = pageCurrent;
        pageLabel.setText(title + "\n" + (pageCurrent + 1) + " / " + pageCount);
        showPage();
    }

    /** Shows the current page's image (drawn for PDFs; other documents have none without an engine). */
    private void showPage() {
        if (session == null || session.getDoc() == null) return;
        com.artifex.solib.SOPage page = session.getDoc().getPage(pageCurrent, null);
        android.graphics.Point size = page.sizeAtZoom(1);
        int width = Math.max(getWidth(), 600);
        int height = Math.max(1, size.y * width / Math.max(1, size.x));
        com.artifex.solib.SOBitmap bitmap = new com.artifex.solib.SOBitmap(width, height);
        renderScale = (float) width / Math.max(1, size.x);
        page.a((double) width / Math.max(1, size.x), new android.graphics.PointF(0, 0), bitmap, error -> {
            if (error == 0 && session != null && session.getDoc() != null && session.getDoc().showsContent()) {
                pageImage.setImageBitmap(bitmap.a());
                pageLabel.setVisibility(GONE);
            }
        });
    }

    /** Draws the shown page again (after marks on it changed). */
    protected void refreshPage() {
        showPage();
    }

    /** The view that shows the page. */
    protected android.widget.ImageView pageView() {
        return pageImage;
    }

    /** A point of the page view in page points (y downwards), or null when no page image is shown. */
    protected android.graphics.PointF pagePoint(float x, float y) {
        android.graphics.Matrix inverse = new android.graphics.Matrix();
        if (pageImage.getDrawable() == null || !pageImage.getImageMatrix().invert(inverse)) return null;
        float[] p = {x - pageImage.getPaddingLeft(), y - pageImage.getPaddingTop()};
        inverse.mapPoints(p);
        return new android.graphics.PointF(p[0] / renderScale, p[1] / renderScale);
    }

    /** Page points per pixel of the page view (for touch sizes). */
    protected float pointsPerPixel() {
        float[] values = new float[9];
        pageImage.getImageMatrix().getValues(values);
        return values[0] == 0 ? 1 : 1 / (values[0] * renderScale);
    }

    public void forceReload() {
        if (session != null && session.getFileState() != null) open(session.getFileState(), pageCurrent);
    }

    public boolean documentHasBeenModified() {
        return session != null && session.getDoc() != null && session.getDoc().getHasBeenModified();
    }

    /** Saves the working copy back to the user's file. */
    public void doSave(boolean close) {
        if (session == null || session.getDoc() == null || session.getFileState() == null) return;
        SOFileState state = session.getFileState();
        session.getDoc().a(state.getUserPath(), (result, errorCode) -> {
            if (result == 0) state.setHasChanges(false);
            // After a save the data-leak handlers refresh the recent file's thumbnail and send the file back where it came from
            SODataLeakHandlersS handlers = Utilities.getDataLeakHandlers();
            if (result == 0 && handlers != null) handlers.postSaveHandler((r, path) -> {});
            // The app's screen hears of the save (saved, or saved and closing); without one the document closes
            if (result == 0 && viewDocCall != null) {
                if (close) viewDocCall.onPageRemoved(); else viewDocCall.onPageAdded();
            } else if (result != 0 && activity() != null) {
                android.widget.Toast.makeText(activity(), getResources().getIdentifier("sodk_editor_error_saving_document", "string",
                        getContext().getPackageName()), android.widget.Toast.LENGTH_SHORT).show();
            } else if (close && doneListener != null) doneListener.done();
        });
    }

    /** Puts the image file on the current page. */
    public void doInsertImage(String path) {
        if (session == null || session.getDoc() == null) return;
        session.getDoc().addImage(pageCurrent, path);
        refreshPage();
    }
    public void clearSearch() {}
    public boolean doKeyDown(int keyCode, KeyEvent event) { return false; }

    /** Closes the session (the working copy stays for the file state). */
    public void endDocSession(boolean silent) {
        if (session != null) {
            session.abort();
            session.destroy();
        }
        if (current == this) current = null;
    }

    /** A picker that the data-leak handlers started has answered: they take the result, then insert what it gave. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SODataLeakHandlersS handlers = Utilities.getDataLeakHandlers();
        if (handlers == null) return;
        handlers.onActivityResult(requestCode, resultCode, data);
        handlers.doInsert();
    }

    public void prefinish() {
        endDocSession(true);
        if (doneListener != null) doneListener.done();
    }

    public void onConfigurationChange(Configuration configuration) {}
    public void onDestroy() { endDocSession(true); }
    /** Leaving the screen with changes: the data-leak handlers' autosave. */
    public void onPauseCommon() {
        SODataLeakHandlersS handlers = Utilities.getDataLeakHandlers();
        if (handlers != null && documentHasBeenModified()) handlers.pauseHandler(session.getDoc(), true);
    }
    public void onResume() { current = this; }
    public void releaseBitmaps() {}
    public void setConfigurableButtons() {}

    protected Activity activity() {
        return getContext() instanceof Activity ? (Activity) getContext() : null;
    }
}
