/*
 * Owns one BillingClient and passes its results to BillingObserver instances. The constructor
 * builds the client with a purchases-updated listener and connects at once. The static helpers
 * send product-detail and purchase queries and hand the replies to callbacks, and purchase starts
 * the buy flow for a product that is already loaded. addObserver replays purchaseTokens and
 * productDetails when their state is 2, so an observer added after a query finished still gets its
 * result.
 */
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's connection to Play Billing. On creation it connects; BillingStateListener then loads
 * the owned purchases and the products, and every observer hears of them (observers added later
 * hear of what is already loaded). Query states: 0 not started, 1 running, 2 done, 3 failed.
 */
public final class BillingRepository {
    /**
     * addObserver keeps this list free of duplicates. purchase walks a copy of it.
     */
    public final ArrayList<BillingObserver> listeners = new ArrayList<>();
    public BillingClient billingClient;
    /**
     * Set while a connection attempt is pending, so connect does not start a second one.
     */
    public boolean isConnecting;
    public int queryProductsState;
    public int queryPurchasesState;
    public final ArrayList<String> inAppProductIds;
    public final ArrayList<String> subsProductIds;
    public final ArrayList<String> productIds;
    public final ArrayList<String> consumableProducts;
    public ArrayList<ProductDetails> productDetails = new ArrayList<>();
    public ArrayList<String> purchaseTokens = new ArrayList<>();

    public BillingRepository(Context context, ArrayList<String> inAppProductIds, ArrayList<String> subscriptionProductIds,
            ArrayList<String> consumableProductIds) {
        this.inAppProductIds = inAppProductIds;
        this.subsProductIds = subscriptionProductIds;
        this.productIds = subscriptionProductIds;
        this.consumableProducts = consumableProductIds;
        // Each purchase update is handed to a PurchasesUpdatedJob launched in a scope on the main
        // dispatcher.
        PurchasesUpdatedListener purchasesListener = (billingResult, purchases) ->
                collections.AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null,
                        new PurchasesUpdatedJob(this, billingResult, purchases, null), 3);
        this.billingClient = BillingClient.newBuilder(context).setListener(purchasesListener).enablePendingPurchases().build();
        connect();
    }

    public final void connect() {
        // Does nothing while an attempt is pending or the client is ready; otherwise
        // BillingStateListener receives the setup result.
        if (isConnecting || billingClient.isReady()) {
            return;
        }
        isConnecting = true;
        billingClient.startConnection(new BillingStateListener(this));
    }

    public final void addObserver(BillingObserver observer) {
        if (!listeners.contains(observer)) {
            listeners.add(observer);
        }
        // The replay runs on every call, even for an observer already in the list, so adding it
        // twice delivers the loaded data twice.
        if (queryPurchasesState == 2) {
            observer.onPurchasesLoaded(purchaseTokens);
        }
        if (queryProductsState == 2) {
            observer.onProductsLoaded(productDetails);
        }
    }

    /** Same as addObserver: the observers registered earlier keep listening. */
    public final void setObserver(BillingObserver observer) {
        addObserver(observer);
    }

    /**
     * Starts Play's purchase flow for the product. When the product was not loaded or the flow
     * can't start, observers hear onError.
     */
    public final void purchase(Activity activity, String productId) {
        // A linear search by product id. With no details loaded the loop is skipped and observers
        // hear onError.
        for (ProductDetails details : productDetails) {
            if (details.getProductId().equals(productId)) {
                BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details.productDetails).build();
                BillingResult result = billingClient.launchBillingFlow(activity,
                        BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params)).build());
                // On OK the outcome arrives later through the purchases-updated listener. Any
                // other response code breaks out of the loop and ends in onError.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    return;
                }
                break;
            }
        }
        // Iterating over a copy lets an observer remove itself inside onError.
        for (BillingObserver observer : new ArrayList<>(listeners)) {
            observer.onError();
        }
    }

    public static void queryProductDetails(BillingRepository repository, BillingClient client, String productType,
            ArrayList<String> ids, ProductsCallback callback) {
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : ids) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
        }
        // With no ids, no request is sent and the callback gets an empty list at once, on the
        // calling thread.
        if (products.isEmpty()) {
            callback.onProductsResult(new ArrayList<>());
            return;
        }
        ProductTabBinder binder = new ProductTabBinder(callback);
        // The reply list is copied before ProductTabBinder receives it.
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, list) -> binder.deliverProducts(billingResult, new ArrayList<>(list)));
    }

    public static void queryPurchasesAsync(BillingRepository repository, BillingClient client, String productType,
            PurchasesCallback callback) {
        // The handler gets the repository, client and callback, and receives the reply through a
        // method reference.
        PurchasesResponseHandler handler = new PurchasesResponseHandler(repository, client, callback);
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(),
                handler::onPurchasesResponse);
    }
}
