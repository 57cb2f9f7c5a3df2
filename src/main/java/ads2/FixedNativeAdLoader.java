/*
 * Native ad loader for its own ad unit that keeps up to five ads queued.
 */
package ads2;

import android.content.Context;

public final class FixedNativeAdLoader extends BaseNativeAdLoader {

    public FixedNativeAdLoader(Context context) {
        super(context, "YOUR_FIXED_NATIVE_AD_UNIT_ID");
    }

    @Override
    public final int getLimit() {
        return 5;
    }
}
