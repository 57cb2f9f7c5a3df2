/*
 * Opens the document once the doc view first lays out, choosing one of three routes: attach to an
 * existing session, reopen from a saved file state, or open the start URI. Each route sets the
 * opened and user paths, prepares a file state, wires a load listener and hands the document to
 * the doc view, the optional pages view and the adapter. The first two routes need persistent file
 * state and throw without it. Every route that completes ends by creating the input view.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.artifex.solib.ContentUriUtils;

class NUIDocView$31 implements ViewTreeObserver.OnGlobalLayoutListener
{
    final NUIDocView this$0;
    /**
     * Activity used to build new sessions and show error dialogs; the load listeners read it too.
     */
    final Activity val$activity;
    
    public NUIDocView$31(final NUIDocView this$0, final Activity val$activity) {
        this.this$0 = this$0;
        this.val$activity = val$activity;
    }
    
    @Override
    public void onGlobalLayout() {
        // Removed first so this setup runs only for the first layout pass, not on every later one.
        NUIDocView.getDocView(this.this$0).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Existing session: its user path becomes the opened path, and no new session is opened.
        if (this.this$0.mIsSession) {
            NUIDocView.setOpenedPath(this.this$0, this.this$0.mSession.getUserPath());
            NUIDocView.initForPath(this.this$0, NUIDocView.getOpenedPath(this.this$0));
            if (this.this$0.mConfigOptions.usePersistentFileState()) {
                NUIDocView.prepareToOpen(this.this$0);
                // The file state comes from the file database for this path and template flag, and
                // is shared with the session before openFile runs.
                NUIDocView.setFileState(this.this$0, NUIDocView.getFileDatabase(this.this$0).stateForPath(NUIDocView.getOpenedPath(this.this$0), NUIDocView.isOpeningTemplate(this.this$0)));
                NUIDocView.getFileState(this.this$0).setForeignData(NUIDocView.getForeignData(this.this$0));
                this.this$0.mSession.setFileState(NUIDocView.getFileState(this.this$0));
                NUIDocView.getFileState(this.this$0).openFile(NUIDocView.isOpeningTemplate(this.this$0));
                NUIDocView.getFileState(this.this$0).setHasChanges(false);
                NUIDocView.setCurrentUserPath(this.this$0, NUIDocView.getFileState(this.this$0).getUserPath());
                NUIDocView.getDocView(this.this$0).setDoc(this.this$0.mSession.getDoc());
                if (this.this$0.usePagesView()) {
                    NUIDocView.getPagesView(this.this$0).setDoc(this.this$0.mSession.getDoc());
                }
                this.this$0.mAdapter.setDoc(this.this$0.mSession.getDoc());
                // Unlike the other routes, no open call follows; the listener is set on the
                // session that already exists.
                this.this$0.mSession.setSODocSessionLoadListener(new NUIDocView$31$1(this));
                if (this.this$0.usePagesView()) {
                    // The pages view scale comes from a resource percentage; for example, a value
                    // of 20 gives 20 / 100 = 0.2, the same as the fixed scale used by the other
                    // routes.
                    NUIDocView.getPagesView(this.this$0).setScale(this.this$0.getResources().getInteger(R.integer.sodk_editor_pagelist_width_percentage) / 100.0f);
                }
            }
            else {
                // Attaching to a session needs persistent file state; without it this throws
                // before the input view is made.
                throw new UnsupportedOperationException();
            }
        }
        else if (this.this$0.mState != null) {
            if (this.this$0.mConfigOptions.usePersistentFileState()) {
                NUIDocView.setOpenedPath(this.this$0, this.this$0.mState.getOpenedPath());
                NUIDocView.initForPath(this.this$0, NUIDocView.getOpenedPath(this.this$0));
                NUIDocView.setCurrentUserPath(this.this$0, this.this$0.mState.getUserPath());
                NUIDocView.prepareToOpen(this.this$0);
                NUIDocView.setFileState(this.this$0, this.this$0.mState);
                NUIDocView.getFileState(this.this$0).openFile(NUIDocView.isOpeningTemplate(this.this$0));
                // A new session is built on the doc library and given its file state and listener,
                // and only then opened, so no load event is missed.
                this.this$0.mSession = new SODocSession(this.val$activity, NUIDocView.getDocLib(this.this$0));
                this.this$0.mSession.setFileState(NUIDocView.getFileState(this.this$0));
                this.this$0.mSession.setSODocSessionLoadListener(new NUIDocView$31$2(this));
                // The session opens the internal path held by the file state, not the opened path.
                this.this$0.mSession.open(NUIDocView.getFileState(this.this$0).getInternalPath());
                NUIDocView.getDocView(this.this$0).setDoc(this.this$0.mSession.getDoc());
                if (this.this$0.usePagesView()) {
                    NUIDocView.getPagesView(this.this$0).setDoc(this.this$0.mSession.getDoc());
                }
                this.this$0.mAdapter.setDoc(this.this$0.mSession.getDoc());
                if (this.this$0.usePagesView()) {
                    NUIDocView.getPagesView(this.this$0).setScale(0.2f);
                }
            }
            else {
                throw new UnsupportedOperationException();
            }
        }
        else {
            // Start URI: content URIs are exported to a temporary file, and other URIs use their
            // path directly.
            final Uri startUri = this.this$0.mStartUri;
            final String scheme = startUri.getScheme();
            if (scheme != null && scheme.equalsIgnoreCase("content")) {
                // results starting with "---" are error codes instead of a path
                final String path = ContentUriUtils.exportToTempFile(this.this$0.getContext(), startUri);
                // The fileOpen code gets a plain message; any other result starting with three
                // dashes reports that a temp file could not be made.
                if (path.equals("---fileOpen")) {
                    final Activity activity = this.val$activity;
                    final Context context = this.this$0.getContext();
                    final StringBuilder sb = new StringBuilder();
                    sb.append(this.this$0.getContext().getString(R.string.sodk_editor_error_opening_from_other_app));
                    Utilities.showMessage(activity, context.getString(R.string.sodk_editor_content_error), sb.toString());
                    return;
                }
                if (path.startsWith("---")) {
                    final String string = this.this$0.getResources().getString(R.string.sodk_editor_cant_create_temp_file);
                    final Activity activity2 = this.val$activity;
                    final Context context2 = this.this$0.getContext();
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(this.this$0.getContext().getString(R.string.sodk_editor_error_opening_from_other_app));
                    sb2.append(": \n\n");
                    sb2.append(string);
                    Utilities.showMessage(activity2, context2.getString(R.string.sodk_editor_content_error), sb2.toString());
                    return;
                }
                NUIDocView.setOpenedPath(this.this$0, path);
                if (NUIDocView.isOpeningTemplate(this.this$0)) {
                    // For a template, the exported temp copy is marked for deletion when the
                    // document closes.
                    this.this$0.addDeleteOnClose(path);
                }
            }
            else {
                NUIDocView.setOpenedPath(this.this$0, startUri.getPath());
                // A URI without a path, such as an opaque one, cannot be opened, so the user is
                // told and the error is logged.
                if (NUIDocView.getOpenedPath(this.this$0) == null) {
                    Utilities.showMessage(this.val$activity, this.this$0.getContext().getString(R.string.sodk_editor_invalid_file_name), this.this$0.getContext().getString(R.string.sodk_editor_error_opening_from_other_app));
                    Log.e("NUIDocView", " Uri has no path: " + startUri.toString());
                    return;
                }
            }
            NUIDocView.initForPath(this.this$0, NUIDocView.getOpenedPath(this.this$0));
            NUIDocView.setCurrentUserPath(this.this$0, NUIDocView.getOpenedPath(this.this$0));
            NUIDocView.prepareToOpen(this.this$0);
            final NUIDocView view = this.this$0;
            SOFileState state;
            // Without persistent state a dummy state is made for the opened path, so this route
            // still works where the other two would throw.
            if (view.mConfigOptions.usePersistentFileState()) {
                state = NUIDocView.getFileDatabase(this.this$0).stateForPath(NUIDocView.getOpenedPath(this.this$0), NUIDocView.isOpeningTemplate(this.this$0));
            }
            else {
                state = new SOFileStateDummy(NUIDocView.getOpenedPath(view));
            }
            NUIDocView.setFileState(view, state);
            NUIDocView.getFileState(this.this$0).openFile(NUIDocView.isOpeningTemplate(this.this$0));
            NUIDocView.getFileState(this.this$0).setHasChanges(false);
            this.this$0.mSession = new SODocSession(this.val$activity, NUIDocView.getDocLib(this.this$0));
            this.this$0.mSession.setFileState(NUIDocView.getFileState(this.this$0));
            this.this$0.mSession.setSODocSessionLoadListener(new NUIDocView$31$3(this));
            this.this$0.mSession.open(NUIDocView.getFileState(this.this$0).getInternalPath());
            NUIDocView.getDocView(this.this$0).setDoc(this.this$0.mSession.getDoc());
            if (this.this$0.usePagesView()) {
                NUIDocView.getPagesView(this.this$0).setDoc(this.this$0.mSession.getDoc());
            }
            this.this$0.mAdapter.setDoc(this.this$0.mSession.getDoc());
            if (this.this$0.usePagesView()) {
                NUIDocView.getPagesView(this.this$0).setScale(0.2f);
            }
        }
        this.this$0.createInputView();
    }
}
