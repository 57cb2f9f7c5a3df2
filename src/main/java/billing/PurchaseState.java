package billing;

/**
 * A purchase as the billing service reports it to the document browser's pro upgrade: whether its
 * subscription is active.
 */
public final class PurchaseState {
    public Details details;

    public static final class Details {
        public Subscription subscription;
    }

    public static final class Subscription {
        public boolean active;
    }
}
