/*
 * Turns a purchase query response into a list of product IDs and hands it to a PurchasesCallback.
 * On response code 0 it keeps purchases in state 1, adds each one's product IDs, and launches an
 * AcknowledgePurchaseJob on the IO dispatcher for each one not yet acknowledged. The callback runs
 * on every response, with an empty list when the code is not 0.
 */
package billing;

import com.android.billingclient.api.Purchase;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import utils.CompareUtils;

public final class PurchasesResponseHandler
{
    public final BillingRepository repository;
    public final com.android.billingclient.api.BillingClient billingClient;
    public final PurchasesCallback queryListener;

    public final void onPurchasesResponse(com.android.billingclient.api.BillingResult billingResult, List<Purchase> list)
    {
        // Each captured field and argument is null-checked up front, so a null fails here rather
        // than partway through the loop.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "this$0");
        com.android.billingclient.api.BillingClient billingClient = this.billingClient;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingClient, "$billingClient");
        PurchasesCallback queryListener = this.queryListener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(queryListener, "$queryPurchaseListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        ArrayList<String> purchaseTokens = new ArrayList<>();
        if(billingResult.getResponseCode() == 0)
        {
            Iterator<Purchase> it = list.iterator();
            while(it.hasNext())
            {
                Purchase purchase = it.next();
                // A purchaseState of 4 marks a pending purchase; only completed ones are collected
                if(purchase.getPurchaseState() == 1)
                {
                    // Adds product IDs rather than the purchase token, despite the list's name; a
                    // completed purchase of two products adds both IDs.
                    purchaseTokens.addAll(purchase.getProducts());
                    boolean isAcknowledged = purchase.isAcknowledged();
                    if(!isAcknowledged)
                    {
                        // The acknowledgement runs concurrently, so the callback below is called
                        // before it finishes; a new CompareUtils serves as its
                        // AcknowledgeCallback.
                        collections.AppUtils.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, new AcknowledgePurchaseJob(purchase, billingClient, new CompareUtils(), null), 3);
                    }
                }
            }
        }
        queryListener.onPurchasesResult(purchaseTokens);
    }

    public PurchasesResponseHandler(BillingRepository repository, com.android.billingclient.api.BillingClient billingClient, PurchasesCallback queryListener)
    {
        this.repository = repository;
        this.billingClient = billingClient;
        this.queryListener = queryListener;
    }
}
