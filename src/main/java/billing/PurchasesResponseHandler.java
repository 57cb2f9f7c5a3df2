package billing;

import com.android.billingclient.api.Purchase;

import com.google.android.gms.internal.ads.ra0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rj.i0_2;

import utils.CompareUtils;

/**
 * Handles a purchases query result. It collects tokens from purchases that are not pending and
 * starts an acknowledge job for each one not yet acknowledged.
 */
public final class PurchasesResponseHandler
{
    public final BillingRepository repository;
    public final android.support.v4.media.b_2 billingClient;
    public final PurchasesCallback queryListener;

    public final void onPurchasesResponse(n4.f_2 billingResult, List<Purchase> list)
    {
        jj.i.f(repository, "this$0");
        android.support.v4.media.b_2 billingClient = this.billingClient;
        jj.i.f(billingClient, "$billingClient");
        PurchasesCallback queryListener = this.queryListener;
        jj.i.f(queryListener, "$queryPurchaseListener");
        jj.i.f(billingResult, "billingResult");
        jj.i.f(list, "list");
        // Stays empty when the response code is not 0, so a failed query still reports, with no
        // tokens.
        ArrayList<String> purchaseTokens = new ArrayList<>();
        if(billingResult.a == 0)
        {
            Iterator<Purchase> it = list.iterator();
            while(it.hasNext())
            {
                Purchase purchase = it.next();
                // A purchaseState of 4 marks a pending purchase; only completed ones are collected
                if((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1)
                {
                    purchaseTokens.addAll(purchase.a());
                    // Defaults to true, so a purchase whose JSON lacks the field is treated as
                    // acknowledged and is never acknowledged again here.
                    boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);
                    if(!isAcknowledged)
                    {
                        ae.d_2.j(ra0.a(i0_2.b), null, new AcknowledgePurchaseJob(purchase, billingClient, new CompareUtils(), null), 3);
                    }
                }
            }
        }
        // Runs for every response, success or failure.
        queryListener.onPurchasesResult(purchaseTokens);
    }

    public PurchasesResponseHandler(BillingRepository repository, n4.b_2 billingClient, PurchasesCallback queryListener)
    {
        this.repository = repository;
        this.billingClient = billingClient;
        this.queryListener = queryListener;
    }
}
