/*
 * Acknowledges one purchase as a coroutine body: invokeSuspend reads the purchase token, builds
 * acknowledgement parameters and passes them, with an AcknowledgeListener wrapping the callback,
 * to BillingClient.acknowledgePurchase. That call is asynchronous, so the coroutine returns Unit
 * at once and the outcome arrives later through the listener. The nested AcknowledgeNotifyJob
 * holds a callback and a BillingResult and, when run, calls onComplete on the callback. Each job
 * keeps its captured values in final fields, and create copies them into a fresh instance bound to
 * a new continuation.
 */
package billing;

import callbacks.AcknowledgeListener;

import com.android.billingclient.api.Purchase;


@kotlin.coroutines.jvm.internal.DebugMetadata( c = "com.playbilling.BillingRepository$acknowledgePurchaseParams$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class AcknowledgePurchaseJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public final Purchase purchase;
    public final com.android.billingclient.api.BillingClient billingClient;
    public final AcknowledgeCallback callback;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation)
    {
        // Builds a fresh job for this continuation through create and runs it at once with Unit as
        // the resume value, so the copied fields carry all the input.
        return ((AcknowledgePurchaseJob) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        // Rethrows a failure passed in as the resume value before any work is done; with Unit it
        // returns normally.
        kotlin.ResultKt.throwOnFailure(o);
        String token = purchase.getPurchaseToken();
        // A missing token aborts with IllegalArgumentException before the billing client is
        // touched, so no acknowledgement request is made.
        if(token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        com.android.billingclient.api.AcknowledgePurchaseParams params = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
        AcknowledgeListener listener = new AcknowledgeListener(callback);
        // Acknowledge the purchase, reporting every failure to the listener
        billingClient.acknowledgePurchase(params, listener);
        // Returns as soon as the request is handed off; the acknowledgement itself is not awaited
        // here.
        return kotlin.Unit.INSTANCE;
    }

    public AcknowledgePurchaseJob(Purchase purchase, com.android.billingclient.api.BillingClient billingClient, AcknowledgeCallback callback, kotlin.coroutines.Continuation<? super AcknowledgePurchaseJob> continuation)
    {
        // Arity 2 matches the Function2 the job implements: a scope plus a continuation.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.purchase = purchase;
        this.billingClient = billingClient;
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation)
    {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AcknowledgePurchaseJob(purchase, billingClient, callback, (kotlin.coroutines.Continuation) continuation);
    }

    @kotlin.coroutines.jvm.internal.DebugMetadata( c = "com.playbilling.BillingRepository$acknowledgePurchaseParams$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
    public static final class AcknowledgeNotifyJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
    {
        public final AcknowledgeCallback callback;
        public final com.android.billingclient.api.BillingResult billingResult;

        @Override
        public final Object invoke(Object coroutineScope, Object continuation)
        {
            return ((AcknowledgeNotifyJob) (Object) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object o)
        {
            kotlin.ResultKt.throwOnFailure(o);
            // Copied to a local so the null check and the call use the same reference.
            AcknowledgeCallback callback = this.callback;
            // A null callback makes the job do nothing but return Unit.
            if(callback != null)
            {
                int responseCode = billingResult.getResponseCode();
                callback.onComplete();
            }
            return kotlin.Unit.INSTANCE;
        }

        public AcknowledgeNotifyJob(AcknowledgeCallback callback, com.android.billingclient.api.BillingResult billingResult, kotlin.coroutines.Continuation<? super AcknowledgeNotifyJob> continuation)
        {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.callback = callback;
            this.billingResult = billingResult;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> continuation)
        {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AcknowledgeNotifyJob(callback, billingResult, (kotlin.coroutines.Continuation) continuation);
        }
    }
}
