package billing;

import java.util.List;

/**
 * Receives the product details of one product query.
 */
public interface ProductsCallback {
    void onProductsResult(List<com.android.billingclient.api.ProductDetails> list);
}
