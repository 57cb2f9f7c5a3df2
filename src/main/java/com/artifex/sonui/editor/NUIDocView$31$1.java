/*
 * Load listener used when the view attaches to an already open session; each event is forwarded to
 * the owning view, and handleLoadEvent runs on cancel, completion, page load and error. Errors
 * abort the load and show a message, unless the session is closed or was cancelled with error code
 * 6.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;

class NUIDocView$31$1 implements SODocSession.SODocSessionLoadListener
{
    final NUIDocView$31 this$1;
    
    public NUIDocView$31$1(final NUIDocView$31 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public void onCancel() {
        NUIDocView.handleLoadEvent(this.this$1.this$0);
    }
    
    @Override
    public void onDocComplete() {
        NUIDocView.handleLoadEvent(this.this$1.this$0);
        this.this$1.this$0.onDocCompleted();
        // Unlike the other load listeners, this one also refreshes the page number text once the
        // document completes.
        this.this$1.this$0.setPageNumberText();
    }
    
    @Override
    public void onError(final int error, final int detail) {
        // A closed session ignores errors entirely, before any abort or event handling.
        if (!this.this$1.this$0.mSession.isOpen()) {
            return;
        }
        NUIDocView.handleLoadAbort(this.this$1.this$0);
        NUIDocView.handleLoadEvent(this.this$1.this$0);
        if (this.this$1.this$0.mSession.isCancelled() && error == 6) {
            return;
        }
        final Activity activity = this.this$1.val$activity;
        final Context context = this.this$1.this$0.getContext();
        final StringBuilder sb = new StringBuilder();
        sb.append(Utilities.getOpenErrorDescription(this.this$1.this$0.getContext(), error));
        Utilities.showMessage(activity, context.getString(R.string.sodk_editor_error), sb.toString());
    }
    
    @Override
    public void onLayoutCompleted() {
        this.this$1.this$0.onLayoutChanged();
    }
    
    @Override
    public void onPageLoad(final int page) {
        NUIDocView.handleLoadEvent(this.this$1.this$0);
        this.this$1.this$0.onPageLoaded(page);
    }
    
    @Override
    public void onSelectionChanged(final int start, final int end) {
        this.this$1.this$0.onSelectionMonitor(start, end);
    }
}
