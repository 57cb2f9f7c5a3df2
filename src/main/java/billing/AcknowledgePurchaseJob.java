package billing;

import android.text.TextUtils;

import callbacks.AcknowledgeListener;

import com.android.billingclient.api.Purchase;

import rj.y_2;

/**
 * Acknowledges one purchase through the billing client. Every outcome, including each early
 * rejection, reaches an AcknowledgeListener that wraps the callback.
 */
@dj.e_2( c = "com.playbilling.BillingRepository$acknowledgePurchaseParams$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class AcknowledgePurchaseJob extends dj.i implements ij.p
{
    public final Purchase purchase;
    public final android.support.v4.media.b_2 billingClient;
    public final AcknowledgeCallback callback;

    @Override
    public final Object i(Object coroutineScope, Object continuation)
    {
        return ((AcknowledgePurchaseJob) (Object) g((y_2) coroutineScope, (bj.d_2) continuation)).k(zi.h.a);
    }

    @Override
    public final Object k(Object o)
    {
        com.google.android.gms.internal.ads.d_2.B(o);
        // Reads "token" first and falls back to "purchaseToken". If neither key is present the
        // result is an empty string, not null, and the empty-token branch below reports it.
        String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
        if(token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        n4.a_2 params = new n4.a_2();
        params.a = token;
        AcknowledgeListener listener = new AcknowledgeListener(callback);
        n4.b_2 client = (n4.b_2) billingClient;
        // Acknowledge the purchase, reporting every failure to the listener
        if (!client.i())
        {
            listener.a(n4.y_2.j);
        }
        else if (TextUtils.isEmpty(params.a))
        {
            e9.i.f("BillingClient", "Please provide a valid purchase token.");
            listener.a(n4.y_2.g);
        }
        else if (!client.k)
        {
            listener.a(n4.y_2.b);
        }
        else if (client.o(new n4.m_2(client, params, listener), 30000L, new n4.n_2(0, listener), client.l()) == null)
        {
            listener.a(client.n());
        }
        return zi.h.a;
    }

    public AcknowledgePurchaseJob(Purchase purchase, android.support.v4.media.b_2 billingClient, AcknowledgeCallback callback, bj.d_2<? super AcknowledgePurchaseJob> continuation)
    {
        super(continuation);
        this.purchase = purchase;
        this.billingClient = billingClient;
        this.callback = callback;
    }

    @Override
    public final bj.d_2<zi.h> g(Object o, bj.d_2<?> continuation)
    {
        // Builds a fresh job bound to the given continuation. The fields are final, so copies
        // share the same purchase, client and callback.
        return (bj.d_2<zi.h>) (bj.d_2) new AcknowledgePurchaseJob(purchase, billingClient, callback, (bj.d_2) continuation);
    }

    // Passes an acknowledge result on to the callback.
    @dj.e_2( c = "com.playbilling.BillingRepository$acknowledgePurchaseParams$1$1$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
    public static final class AcknowledgeNotifyJob extends dj.i implements ij.p
    {
        public final AcknowledgeCallback callback;
        public final n4.f_2 billingResult;

        @Override
        public final Object i(Object coroutineScope, Object continuation)
        {
            return ((AcknowledgeNotifyJob) (Object) g((y_2) coroutineScope, (bj.d_2) continuation)).k(zi.h.a);
        }

        @Override
        public final Object k(Object o)
        {
            com.google.android.gms.internal.ads.d_2.B(o);
            AcknowledgeCallback callback = this.callback;
            // A null callback is allowed; the job then does nothing.
            if(callback != null)
            {
                int responseCode = billingResult.a;
                callback.onComplete();
            }
            return zi.h.a;
        }

        public AcknowledgeNotifyJob(AcknowledgeCallback callback, n4.f_2 billingResult, bj.d_2<? super AcknowledgeNotifyJob> continuation)
        {
            super(continuation);
            this.callback = callback;
            this.billingResult = billingResult;
        }

        @Override
        public final bj.d_2<zi.h> g(Object o, bj.d_2<?> continuation)
        {
            return (bj.d_2<zi.h>) (bj.d_2) new AcknowledgeNotifyJob(callback, billingResult, (bj.d_2) continuation);
        }
    }
}
