// Stand-in for Google Play Billing: a product's details (never handed out by this stand-in, which lists no products).
package com.android.billingclient.api;

public abstract class ProductDetails {
    public abstract String getProductId();

    public abstract String getProductType();

    public abstract String getName();

    public abstract String getFormattedPrice();
}
