/*
 * Coroutine body that runs once a document has been saved. With a usable path, it shows an
 * interstitial ad and passes the rest of the work to SaveCompletionCallback; otherwise it reports
 * a save error. create copies the captured activity and path into a fresh instance bound to a new
 * completion, and invoke builds that instance and runs invokeSuspend on it straight away.
 */
package com.torvozo.ui.snap;

import ads.InterstitialAds;

import com.torvozo.pdfreader.pdfviewer.R;

import extensions.DialogHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.torvozo.ui.snap.SnapDocActivity$setPathResult$1", f = "SnapDocActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveDocumentCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final String path;
    public final SnapDocActivity activity;

    public SaveDocumentCoroutine(SnapDocActivity snapDocActivity, String path, Continuation completion) {
        super(2, completion);
        this.path = path;
        this.activity = snapDocActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SaveDocumentCoroutine(this.activity, this.path, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveDocumentCoroutine) (Continuation) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so an error is never treated as a
        // finished save.
        kotlin.ResultKt.throwOnFailure(result);
        String path = this.path;
        // A null or zero-length path counts as a failed save: the error toast is shown, and
        // neither the ad nor the callback is reached.
        boolean isEmpty = path == null || path.length() == 0;
        SnapDocActivity activity = this.activity;
        if (isEmpty) {
            DialogHelper.showToast(R.string.sodk_editor_error_saving_document, activity);
        } else {
            InterstitialAds.showInterstitial(activity, new SaveCompletionCallback(activity, path), false);
        }
        // The body has no suspension points, so it completes in this one call and returns Unit.
        return Unit.INSTANCE;
    }
}
