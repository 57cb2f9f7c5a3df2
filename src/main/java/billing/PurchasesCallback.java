package billing;

import java.util.ArrayList;

/**
 * Receives the product ids of one purchases query (pending purchases left out).
 */
public interface PurchasesCallback {
    void onPurchasesResult(ArrayList arrayList);
}
