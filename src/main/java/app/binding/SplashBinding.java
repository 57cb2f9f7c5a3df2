/*
 * Holds the splash screen's views, built either by inflating activity_splash or from an existing
 * root through bind. bind requires four child views and throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of the splash screen (layout activity_splash).
 */
public final class SplashBinding implements ViewBinding {
    /**
     * Cast from the view given to bind; a root of another type throws ClassCastException once all
     * four children have been found.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgSplash;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final TextView tevShowAds;

    @NonNull
    public final TextView tvContent;

    public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgSplash, @NonNull AppCompatImageView ivLogo,
            @NonNull TextView tevShowAds, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.imgSplash = imgSplash;
        this.ivLogo = ivLogo;
        this.tevShowAds = tevShowAds;
        this.tvContent = tvContent;
    }

    /**
     * The declared return type is View, so callers need a cast to use the root as a
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View rootView) {
        // Nested checks run in the order img_splash, ivLogo, tev_show_ads, tvContent, and id is
        // updated before each lookup, so a failure leaves it at the missing view. Example: with no
        // tev_show_ads, the third check fails, tvContent is never looked up and the message names
        // tev_show_ads.
        int id = R.id.img_splash;
        AppCompatImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
        if (imgSplash != null) {
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo != null) {
                id = R.id.tev_show_ads;
                TextView tevShowAds = ViewBindings.findChildViewById(rootView, id);
                if (tevShowAds != null) {
                    id = R.id.tvContent;
                    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                    if (tvContent != null) {
                        return new SplashBinding((ConstraintLayout) rootView, imgSplash, ivLogo, tevShowAds, tvContent);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the success path returns from the innermost
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
