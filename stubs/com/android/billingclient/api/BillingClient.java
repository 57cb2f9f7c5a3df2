// Stand-in for Google Play Billing: connects at once and answers unpaid: no products on sale, no purchases, and the account can't pay; only test code can change that. Answers come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Every call is answered on the main thread from the lists below, and no call checks whether the
 * client is connected, so calls before startConnection or after endConnection still succeed; Play
 * answers those calls with SERVICE_DISCONNECTED.
 */
public abstract class BillingClient {
    /*
     * The store and the Play account this stand-in answers for: the products on sale, the purchases
     * the account holds, and whether it can pay. They are empty and false, and only code in this
     * package can change them (the app's code can't): the tests alone.
     */
    static final List<ProductDetails> productsOnSale = new ArrayList<>();
    static final List<Purchase> ownedPurchases = new ArrayList<>();
    static boolean accountCanPay;

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static Builder newBuilder(Context context) { return new Builder(); }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() { return new Unpaid(listener); }
    }

    private static final class Unpaid extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final PurchasesUpdatedListener listener;
        private boolean ready;

        Unpaid(PurchasesUpdatedListener listener) { this.listener = listener; }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        public boolean isReady() { return ready; }

        /**
         * Connects on the next turn of the main loop with OK and never reports a disconnect,
         * unlike Play, whose service binding can fail or drop.
         */
        public void startConnection(BillingClientStateListener listener) {
            main.post(() -> {
                ready = true;
                listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            });
        }

        public void endConnection() { ready = false; }

        private static ProductDetails onSale(String productId, String productType) {
            for (ProductDetails product : productsOnSale) {
                if (product.getProductId().equals(productId) && (productType == null || product.getProductType().equals(productType))) {
                    return product;
                }
            }
            return null;
        }

        private static Purchase owned(String purchaseToken) {
            for (Purchase purchase : ownedPurchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
            }
            return null;
        }

        /** The account's purchases of products sold under the queried type. */
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            // Keeps only purchases whose product is on sale under the queried type, so a bought
            // product later removed from productsOnSale drops out; Play lists all of the account's
            // purchases of that type.
            ArrayList<Purchase> found = new ArrayList<>();
            for (Purchase purchase : ownedPurchases) {
                for (String productId : purchase.getProducts()) {
                    if (onSale(productId, params.productType) != null && !found.contains(purchase)) found.add(purchase);
                }
            }
            main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found));
        }

        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            ArrayList<ProductDetails> found = new ArrayList<>();
            for (QueryProductDetailsParams.Product asked : params.products) {
                ProductDetails product = onSale(asked.productId, asked.productType);
                if (product != null) found.add(product);
            }
            main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
        }

        /** Marks an owned purchase acknowledged. */
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            Purchase purchase = owned(params.purchaseToken);
            BillingResult answer = result(BillingResponseCode.ITEM_UNAVAILABLE, "no such purchase");
            if (purchase != null) {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                    ownedPurchases.set(ownedPurchases.indexOf(purchase), new Purchase(json.toString(), ""));
                    answer = result(BillingResponseCode.OK, "");
                } catch (JSONException e) {
                    answer = result(BillingResponseCode.ERROR, e.getMessage());
                }
            }
            BillingResult done = answer;
            main.post(() -> listener.onAcknowledgePurchaseResponse(done));
        }

        /** Uses up an owned purchase: the account no longer holds it. */
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            boolean consumed = ownedPurchases.remove(owned(params.getPurchaseToken()));
            main.post(() -> listener.onConsumeResponse(consumed ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ITEM_UNAVAILABLE, "no such purchase"), params.getPurchaseToken()));
        }

        /**
         * Buys the product when it is on sale and the account can pay: the account then holds the
         * purchase, and the client's listener hears of it. Otherwise no purchase can be made.
         */
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            ProductDetails product = params.products.isEmpty() ? null : params.products.get(0).productDetails;
            // Completes at once with no purchase screen: the purchase is added and
            // onPurchasesUpdated is posted, so USER_CANCELED never occurs; a product not on sale
            // or an account that can't pay gives BILLING_UNAVAILABLE.
            if (product == null || onSale(product.getProductId(), null) == null || !accountCanPay) {
                return result(BillingResponseCode.BILLING_UNAVAILABLE, "purchases are not available here");
            }
            Purchase purchase;
            try {
                purchase = new Purchase(new JSONObject().put("productId", product.getProductId()).put("purchaseState", 0)
                        .put("purchaseToken", "purchase-" + (ownedPurchases.size() + 1) + "-" + product.getProductId())
                        .put("acknowledged", false).toString(), "");
            } catch (JSONException e) {
                return result(BillingResponseCode.ERROR, e.getMessage());
            }
            ownedPurchases.add(purchase);
            ArrayList<Purchase> bought = new ArrayList<>();
            bought.add(purchase);
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
            return result(BillingResponseCode.OK, "");
        }
    }
}
