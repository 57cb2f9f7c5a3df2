/*
 * Load listener for a document opened from the start URI; it passes load events to the owning view
 * and ignores completion, page and error events after the view has finished. Unlike the other
 * listeners, cancelling also aborts the load before the load event.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;

class NUIDocView$31$3 implements SODocSession.SODocSessionLoadListener
{
    final NUIDocView$31 this$1;
    
    public NUIDocView$31$3(final NUIDocView$31 this$1) {
        this.this$1 = this$1;
    }
    
    @Override
    public void onCancel() {
        // Cancel is treated like a failed load here: abort first, then the load event.
        NUIDocView.handleLoadAbort(this.this$1.this$0);
        NUIDocView.handleLoadEvent(this.this$1.this$0);
    }
    
    @Override
    public void onDocComplete() {
        if (this.this$1.this$0.mFinished) {
            return;
        }
        NUIDocView.handleLoadEvent(this.this$1.this$0);
        this.this$1.this$0.onDocCompleted();
    }
    
    @Override
    public void onError(final int error, final int detail) {
        if (this.this$1.this$0.mFinished) {
            return;
        }
        NUIDocView.handleLoadAbort(this.this$1.this$0);
        NUIDocView.handleLoadEvent(this.this$1.this$0);
        // A cancelled session reporting code 6 gets no message, since the abort and load event
        // have already run.
        if (this.this$1.this$0.mSession.isCancelled() && error == 6) {
            return;
        }
        final Activity activity = this.this$1.val$activity;
        final Context context = this.this$1.this$0.getContext();
        final StringBuilder sb = new StringBuilder();
        sb.append(Utilities.getOpenErrorDescription(this.this$1.this$0.getContext(), error));
        // The message body is the description Utilities returns for the error code, shown on the
        // launching activity.
        Utilities.showMessage(activity, context.getString(R.string.sodk_editor_error), sb.toString());
    }
    
    @Override
    public void onLayoutCompleted() {
        this.this$1.this$0.onLayoutChanged();
    }
    
    @Override
    public void onPageLoad(final int page) {
        if (this.this$1.this$0.mFinished) {
            return;
        }
        NUIDocView.handleLoadEvent(this.this$1.this$0);
        this.this$1.this$0.onPageLoaded(page);
    }
    
    @Override
    public void onSelectionChanged(final int start, final int end) {
        this.this$1.this$0.onSelectionMonitor(start, end);
    }
}
