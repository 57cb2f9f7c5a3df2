package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test code only: sets up the store and the Play account that the billing stand-in answers for
 * (its package-private state), which the app's code can't reach.
 */
public final class StoreForTests {
    private StoreForTests() {
    }

    /** Puts a product on sale at the given price. */
    public static void sell(String productId, String productType, String price) {
        BillingClient.productsOnSale.add(new ProductDetails() {
            public String getProductId() { return productId; }

            public String getProductType() { return productType; }

            public String getName() { return productId; }

            public String getFormattedPrice() { return price; }
        });
    }

    /** Lets the account pay, so that a purchase flow buys the product. */
    public static void accountPays() {
        BillingClient.accountCanPay = true;
    }

    /** The account holds an acknowledged purchase of the product, as Play lists it; a pending one is not paid yet. */
    public static void own(String productId, boolean pending) throws JSONException {
        BillingClient.ownedPurchases.add(new Purchase(new JSONObject().put("productId", productId).put("purchaseState", pending ? 4 : 0)
                .put("purchaseToken", "owned-" + productId).put("acknowledged", true).toString(), ""));
    }

    /** Whether the account holds a purchase of the product. */
    public static boolean owns(String productId) {
        for (Purchase purchase : BillingClient.ownedPurchases) {
            if (purchase.getProducts().contains(productId)) return true;
        }
        return false;
    }

    /** Back to the unpaid store: nothing on sale, nothing owned, no payment. */
    public static void reset() {
        BillingClient.productsOnSale.clear();
        BillingClient.ownedPurchases.clear();
        BillingClient.accountCanPay = false;
    }
}
