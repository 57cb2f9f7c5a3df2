/*
 * Consumes and acknowledges the given purchases through the repository's billing client. Each step
 * runs in its own fire-and-forget coroutine on Dispatchers.IO, so acknowledge() returns before any
 * billing call finishes and reports no result. A purchase can start both steps: consuming when its
 * first product is consumable, and acknowledging when it is not yet acknowledged.
 */
package billing

import android.util.Log
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener

internal class PurchaseAcknowledger(
    private val purchases: List<Purchase>,
    private val repository: BillingRepository
) {
    
    fun acknowledge() {
        for (purchase in purchases) {
            // consume the purchase when its first product is one of the consumable products
            val product = purchase.products.firstOrNull()
            if (product != null) {
                // Only exact string equality with a consumable product id counts, and products
                // after the first are never checked.
                val consumable = repository.consumableProducts.firstOrNull { it == product }
                if (consumable != null)
                    CoroutineScope(Dispatchers.IO).launch {
                        val token = purchase.purchaseToken
                        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
                        val client = repository.billingClient
                        val deferred = CompletableDeferred<Any?>()
                        // The deferred turns the callback into a suspension point; the
                        // BillingResult it holds is never read.
                        val listener = ConsumeResponseListener { billingResult, _ -> deferred.complete(billingResult) }
                        // Every outcome, including a client that is not ready, reaches the listener.
                        client.consumeAsync(consumeParams, listener)
                        // Suspends with no timeout until the listener fires.
                        deferred.await()
                    }
            }
            if (!purchase.isAcknowledged) {
                Log.d("billing_log", "acknowledgePurchaseParams purchase: $purchase")
                for (prod in purchase.products)
                    Log.d("billing_log", "acknowledgePurchaseParams product: $prod")
                
                CoroutineScope(Dispatchers.IO).launch {
                    // The callback is empty, so the acknowledgement's completion is not acted on.
                    AcknowledgePurchaseJob(purchase, repository.billingClient, object : AcknowledgeCallback {
                        override fun onComplete() {
                        }
                    }, null).invokeSuspend(Unit)
                }
            }
        }
    }
}
