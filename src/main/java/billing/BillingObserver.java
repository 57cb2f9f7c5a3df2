/*
 * Receives billing events from repository.listeners: loaded purchases and products, setup,
 * purchase outcomes and errors.
 */
package billing;

import java.util.ArrayList;

public interface BillingObserver
{
    void onPurchasesLoaded(ArrayList<String> purchases);

    void onItemAlreadyOwned();

    void onProductsLoaded(ArrayList<ProductDetails> products);

    void onBillingReady();

    void onError();

    void onUserCancelled();

    void onPurchasesUpdated();
}
