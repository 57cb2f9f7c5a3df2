package billing

import android.util.Log
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import n4.c_2
import n4.e0_2
import n4.f0_2
import n4.g_2
import n4.y_2

internal class PurchaseAcknowledger(
    private val purchases: List<Purchase>,
    private val repository: BillingRepository
) {
    
    fun acknowledge() {
        for (purchase in purchases) {
            // consume the purchase when its first product is one of the consumable products
            val product = purchase.a().firstOrNull()
            if (product != null) {
                val consumable = repository.consumableProducts.firstOrNull { it == product }
                if (consumable != null)
                    // Each consumable purchase gets its own IO coroutine, and acknowledge()
                    // returns without waiting for it.
                    CoroutineScope(Dispatchers.IO).launch {
                        val json = purchase.c
                        // The value under "token" is used. When that key is missing,
                        // "purchaseToken" is read instead.
                        val token = json.optString("token", json.optString("purchaseToken"))
                            ?: throw IllegalArgumentException("Purchase token must be set")
                        val consumeParams = g_2()
                        consumeParams.a = token
                        val client = repository.billingClient
                        val deferred = CompletableDeferred<Any?>()
                        val listener = c_2(deferred)
                        // If the client is not ready, the listener is called at once with y_2.j
                        // and no consume request is sent.
                        if (!client.i()) {
                            listener.a(y_2.j, consumeParams.a)
                        } else if (client.o(
                                e0_2(client, consumeParams, listener),
                                30000L,
                                f0_2(listener, 0, consumeParams),
                                client.l()
                            ) == null
                        ) {
                            // If o() returns null, the listener is called right away with
                            // client.n().
                            listener.a(client.n(), consumeParams.a)
                        }
                        // The coroutine waits on the deferred that was handed to the listener.
                        deferred.await()
                    }
            }
            // A missing "acknowledged" key counts as true, so only purchases explicitly marked
            // false are acknowledged. A consumable purchase can be both consumed and acknowledged.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                Log.d("billing_log", "acknowledgePurchaseParams purchase: $purchase")
                for (prod in purchase.a())
                    Log.d("billing_log", "acknowledgePurchaseParams product: $prod")
                
                CoroutineScope(Dispatchers.IO).launch(
                    block = AcknowledgePurchaseJob(purchase, repository.billingClient, object : AcknowledgeCallback {
                        override fun onComplete() {
                        }
                    })
                )
            }
        }
    }
}
