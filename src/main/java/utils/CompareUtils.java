package utils;

import billing.AcknowledgeCallback;

/**
 * The acknowledge callback of a purchase restored by the purchases query: nothing waits for it.
 */
public final class CompareUtils implements AcknowledgeCallback {
    @Override
    public void onComplete() {
    }
}
