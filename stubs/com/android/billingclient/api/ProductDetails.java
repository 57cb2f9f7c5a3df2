// Stand-in for Google Play Billing: a product's details, as the store describes a product on sale.
package com.android.billingclient.api;

public abstract class ProductDetails {
    public abstract String getProductId();

    public abstract String getProductType();

    public abstract String getName();

    public abstract String getFormattedPrice();
}
