/*
 * Wraps a single document viewer inside a FrameLayout. Each start overload works out a file name
 * or path, lets createDocView pick a viewer subclass from it, adds that viewer as a child and
 * starts it. The done listener is passed to it only at that moment. Most other methods forward
 * lifecycle, search, paging and save calls to the viewer. Several of them use docView without a
 * null check, so they need a start overload to have run first.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;


import com.artifex.solib.FileUtils;
import com.artifex.solib.SOLibBase;

public class NUIViewC
extends FrameLayout
{
    /**
     * Null until createDocView runs from a start overload; each later run replaces it with a new
     * viewer.
     */
    private NUIDocViewS docView;
    /**
     * Reaches the viewer only inside start, so it must be set before start is called to take
     * effect.
     */
    private NUIView.OnDoneListener doneListener;
    /**
     * Set to true by openFromUri when the extension is jpg or png; only setFileImage sets it back
     * to false.
     */
    private Boolean isFileImage;
    /**
     * True only when createDocView fell through to the generic viewer, either as the last branch
     * or after a native link failure.
     */
    private Boolean isOtherNuiView;
    
    public NUIViewC(final Context context) {
        super(context);
        this.doneListener = null;
        this.isOtherNuiView = false;
        this.isFileImage = false;
        this.init(context);
    }
    
    public NUIViewC(final Context context, final AttributeSet set) {
        super(context, set);
        this.doneListener = null;
        this.isOtherNuiView = false;
        this.isFileImage = false;
        this.init(context);
    }
    
    public NUIViewC(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.doneListener = null;
        this.isOtherNuiView = false;
        this.isFileImage = false;
        this.init(context);
    }
    
    /**
     * Branch order decides the viewer. Extension checks for pdf, xps, fb2, xhtml and cbz come
     * before the SOLibBase checks. A ppt extension is tested before isPptFile. For example,
     * "a.xps" gets the MuPdf viewer without any SOLibBase call. The context must be an Activity,
     * since the casts would throw otherwise.
     */
    private void createDocView(final String path) {
        try {
            if (FileUtils.hasExtension(path, "pdf")) {
                this.docView = new NUIDocViewSPdf(this.getContext());
            }
            else if (FileUtils.hasExtension(path, "xps")) {
                this.docView = new NUIDocViewSMuPdf(this.getContext());
            }
            else if (FileUtils.hasExtension(path, "fb2")) {
                this.docView = new NUIDocViewSMuPdf(this.getContext());
            }
            else if (FileUtils.hasExtension(path, "xhtml")) {
                this.docView = new NUIDocViewSMuPdf(this.getContext());
            }
            else if (FileUtils.hasExtension(path, "cbz")) {
                this.docView = new NUIDocViewSMuPdf(this.getContext());
            }
            else if (SOLibBase.isXlsFile((Activity)this.getContext(), path)) {
                this.docView = new NUIDocViewSXls(this.getContext());
            }
            else if (FileUtils.hasExtension(path, "ppt")) {
                this.docView = new NUIDocViewSPpt(this.getContext());
            }
            else if (SOLibBase.isPptFile((Activity)this.getContext(), path)) {
                this.docView = new NUIDocViewSPpt(this.getContext());
            }
            else if (SOLibBase.isPdfFile((Activity)this.getContext(), path)) {
                this.docView = new NUIDocViewSPdf(this.getContext());
            }
            else if (SOLibBase.isDocFile((Activity)this.getContext(), path)) {
                this.docView = new NUIDocViewDocS(this.getContext());
            }
            else {
                // Any path that no branch recognises gets the generic viewer.
                this.isOtherNuiView = true;
                this.docView = new NUIDocViewSOther(this.getContext());
            }
        }
        catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            // native library unavailable: fall back to the generic viewer
            this.isOtherNuiView = true;
            this.docView = new NUIDocViewSOther(this.getContext());
        }
    }
    
    private void init(final Context context) {
    }
    
    /**
     * Joins a fixed prefix with the extension so that createDocView can choose by extension. For
     * example, "pdf" becomes "SomeFileName.pdf", which selects the Pdf viewer. If the extension is
     * null, stringPlus yields "SomeFileName.null". The equals call then throws, which is caught
     * and printed, and the generic viewer is used.
     */
    private void openFromUri(final Uri uri, final String type) {
        final String fileExtension = FileUtils.getExtension(this.getContext(), uri, type);
        final String s2 = kotlin.jvm.internal.Intrinsics.stringPlus("SomeFileName.", fileExtension);
        try {
            if (fileExtension.equals("jpg") || fileExtension.equals("png")) {
                this.isFileImage = true;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Runs in finally so a viewer is always created, even when the image check throws.
            this.createDocView(s2);
        }
    }
    
    public void clearSearchResult() {
        this.docView.clearSearch();
    }
    
    /**
     * Returns false when no viewer exists yet, so the key is reported as not handled.
     */
    public boolean doKeyDown(final int n, final KeyEvent keyEvent) {
        final NUIDocViewS docView = this.docView;
        return docView != null && docView.doKeyDown(n, keyEvent);
    }
    
    public void endDocSession(final boolean b) {
        final NUIDocViewS docView = this.docView;
        if (docView != null) {
            docView.endDocSession(b);
        }
    }
    
    public Boolean getFileImage() {
        return this.isFileImage;
    }
    
    /**
     * Returns 0 when no viewer exists yet.
     */
    public int getLayoutCurrentId() {
        final NUIDocViewS docView = this.docView;
        if (docView != null) {
            return docView.getLayoutId();
        }
        return 0;
    }
    
    public NUIDocViewS getNuiView() {
        return this.docView;
    }
    
    public int getPageCount() {
        return this.docView.getPageCount();
    }
    
    public int getPageCurrent() {
        return this.docView.getPageCurrent();
    }
    
    public void gotoPage(final int n) {
        this.docView.goToPage(n);
    }
    
    public boolean isDocModified() {
        final NUIDocViewS docView = this.docView;
        return docView != null && docView.documentHasBeenModified();
    }
    
    public Boolean isOtherNuiView() {
        return this.isOtherNuiView;
    }
    
    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        final NUIDocViewS docView = this.docView;
        if (docView != null) {
            docView.onActivityResult(n, n2, intent);
        }
    }
    
    /**
     * Back press lets the viewer run its prefinish step; it does nothing when no viewer exists.
     */
    public void onBackPressed() {
        final NUIDocViewS docView = this.docView;
        if (docView != null) {
            docView.prefinish();
        }
    }
    
    public void onConfigurationChange(final Configuration configuration) {
        this.docView.onConfigurationChange(configuration);
    }
    
    public void onDestroy() {
        this.docView.onDestroy();
    }
    
    public void onPause() {
        final NUIDocViewS docView = this.docView;
        if (docView != null) {
            docView.onPauseCommon();
        }
        // The keyboard is hidden on every pause, even when no viewer exists.
        Utilities.hideKeyboard(this.getContext());
    }
    
    public void onResume() {
        final NUIDocViewS docView = this.docView;
        if (docView != null) {
            docView.onResume();
        }
    }
    
    public void releaseBitmaps() {
        final NUIDocViewS docView = this.docView;
        if (docView != null) {
            docView.releaseBitmaps();
        }
    }
    
    public void save(final boolean b) {
        final NUIDocViewS docView = this.docView;
        if (docView != null) {
            docView.doSave(b);
        }
    }
    
    public void setConfigurableButtons() {
        final NUIDocViewS docView = this.docView;
        if (docView != null) {
            docView.setConfigurableButtons();
        }
    }
    
    public void setDocType(final int n) {
        this.docView.setIdType(n);
    }
    
    public void setFileImage(final Boolean isFileImage) {
        this.isFileImage = isFileImage;
    }
    
    public void setMatch(final boolean strMatch) {
        this.docView.setStr_match(strMatch);
    }
    
    public void setOnDoneListener(final NUIView.OnDoneListener doneListener) {
        this.doneListener = doneListener;
    }
    
    public void setWhole(final boolean strWhole) {
        this.docView.setStr_whole(strWhole);
    }
    
    /**
     * Order matters: openFromUri must create docView before addView and start use it. The listener
     * is the one set at call time.
     */
    public void start(final Uri uri, final boolean b, final int n, final String currentPage, final String type) {
        this.openFromUri(uri, type);
        this.addView(this.docView);
        this.docView.start(uri, b, n, currentPage, this.doneListener);
    }
    
    public void start(final SODocSession soDocSession, final int layoutID, final String currentPage) {
        // The viewer is chosen from the session's user path rather than from a URI.
        this.createDocView(soDocSession.getUserPath());
        this.addView(this.docView);
        this.docView.start(soDocSession, layoutID, currentPage, this.doneListener);
    }
    
    public void start(final SOFileState soFileState, final int n) {
        // The viewer is chosen from the path the file state was opened with.
        this.createDocView(soFileState.getOpenedPath());
        this.addView(this.docView);
        this.docView.start(soFileState, n, this.doneListener);
    }
}
