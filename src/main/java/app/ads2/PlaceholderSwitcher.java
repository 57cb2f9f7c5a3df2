/*
 * Switches a content container and an optional placeholder view on AdMob load callbacks: a loaded
 * ad makes the content visible, a failed load hides it, and the placeholder is hidden either way;
 * open, close and click events change nothing.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class PlaceholderSwitcher extends AdListener {
    public final ViewGroup contentView;
    /**
     * May be null; both load callbacks check for null before hiding it.
     */
    public final ViewGroup placeholderView;

    public PlaceholderSwitcher(FrameLayout contentView, ViewGroup placeholderView) {
        this.contentView = contentView;
        this.placeholderView = placeholderView;
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // 8 is View.GONE, so the failed ad's container takes no layout space.
        this.contentView.setVisibility(8);
        View placeholder = this.placeholderView;
        if (placeholder != null) {
            placeholder.setVisibility(8);
        }
    }

    @Override
    public final void onAdLoaded() {
        // 0 is View.VISIBLE.
        this.contentView.setVisibility(0);
        View placeholder = this.placeholderView;
        if (placeholder != null) {
            placeholder.setVisibility(8);
        }
    }
}
