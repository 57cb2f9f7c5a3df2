/*
 * Wraps one Play Billing product and answers its id and formatted price by asking that product
 * directly, so it holds no state of its own.
 */
package billing;

/**
 * A product the app sells, as Play describes it.
 */
public final class ProductDetails {
    public final com.android.billingclient.api.ProductDetails productDetails;

    public ProductDetails(com.android.billingclient.api.ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public final String getProductId() {
        return productDetails.getProductId();
    }

    public final String getFormattedPrice() {
        return productDetails.getFormattedPrice();
    }
}
