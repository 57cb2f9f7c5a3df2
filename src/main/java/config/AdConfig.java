package config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The Play products the app sells: the yearly premium subscription and the discount offer.
 */
public final class AdConfig {
    public static final ArrayList<String> inAppProductIds = new ArrayList<>();
    public static final ArrayList<String> subscriptionProductIds = new ArrayList<>(Arrays.asList("premium_user_annual", "premium_discount_25"));
    public static final ArrayList<String> consumableProductIds = new ArrayList<>();

    private AdConfig() {
    }
}
