/*
 * Receives the Play Billing acknowledge result and passes it, with the stored callback, to a job
 * launched in a coroutine scope on the main dispatcher.
 */
package callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

import billing.AcknowledgeCallback;
import billing.AcknowledgePurchaseJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Hands an acknowledge result to the callback on the main thread.
 */
public final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final AcknowledgeCallback callback;

    public AcknowledgeListener(AcknowledgeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // A new scope is made for each response, and nothing in this class keeps or cancels it.
        collections.AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null,
                new AcknowledgePurchaseJob.AcknowledgeNotifyJob(callback, billingResult, null), 3);
    }
}
