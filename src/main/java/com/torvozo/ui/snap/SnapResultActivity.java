/*
 * Shows an image saved by the snap editor and offers ways to share it. SaveCompletionCallback
 * opens this screen through Companion.newIntent, which stores the saved path under "path_save".
 * setupViews reads that path into fileIntent, titles the screen with the file name, loads the
 * image with Glide and picks night or day colours. Each fixed-app share button wraps fileIntent in
 * a FileProvider content URI and sends it to one app package through a chooser; the general button
 * hands the file to FileOpener. inject must run before setupViews, and setupViews before any share
 * handler, because both fields throw when read while unset.
 */
package com.torvozo.ui.snap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.ads2.BannerAdManager;

import base.BaseActivity;

import binding.SnapResultBinding;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ortiz.touchview.TouchImageView;
import com.torvozo.pdfreader.pdfviewer.R;

import extensions.ViewUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import utils.FileOpener;

public final class SnapResultActivity extends BaseActivity {
    /**
     * Set only by inject; setupViews throws if it is still null.
     */
    public BannerAdManager bannerHelper;
    /**
     * The saved file, assigned by setPathResult from the "path_save" extra; every share handler
     * reads it and throws if it is unset.
     */
    public File fileIntent;
    /**
     * Holds a colour resource id, not a colour value; it goes through getColor before being used
     * as the day-mode toolbar background.
     */
    public int mainColor;

    /**
     * Always 0; SaveCompletionCallback reads it just before starting this activity.
     */
    public static final int RESULT_CODE;

    /** Member injection (what Hilt's generated base does): the banner helper, from the app's settings. */
    @Override
    public void inject() {
        // Builds the banner helper from the application's shared preferences; setupViews needs
        // this to have run first.
        bannerHelper = new BannerAdManager(this, com.pelvivik.alldocument.pdfreader.App.Companion.getApp().getSharedPref());
    }

    static {
        RESULT_CODE = 0;
    }

    @Override
    public final Object inflateBinding() {
        // Inflated with no parent, so the layout's top view must itself be a ConstraintLayout for
        // the cast in the binding constructor below.
        View root = getLayoutInflater().inflate(R.layout.activity_snap_result, null, false);
        // Binds each required view; the id of the first missing one is reported below.
        int missingId = R.id.btnFacebook;
        AppCompatImageView btnFacebook = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnFacebook);
        if (btnFacebook != null) {
            missingId = R.id.btnIns;
            AppCompatImageView btnIns = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnIns);
            // Example: if btnFacebook and btnIns exist but btnShare does not, missingId already
            // holds R.id.btnShare when that lookup returns null, so the exception names btnShare.
            if (btnIns != null) {
                missingId = R.id.btnShare;
                AppCompatImageView btnShare = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnShare);
                if (btnShare != null) {
                    missingId = R.id.btnTwitter;
                    AppCompatImageView btnTwitter = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnTwitter);
                    if (btnTwitter != null) {
                        missingId = R.id.guidelineE;
                        Guideline guidelineE = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guidelineE);
                        if (guidelineE != null) {
                            missingId = R.id.guidelineS;
                            Guideline guidelineS = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guidelineS);
                            if (guidelineS != null) {
                                // Unlike the other lookups, this id comes from a library's R
                                // class, both for the search and for any error message.
                                missingId = com.karumi.dexter.R.id.image;
                                TouchImageView image = (TouchImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.karumi.dexter.R.id.image);
                                if (image != null) {
                                    missingId = R.id.ivClose;
                                    ImageView ivClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ivClose);
                                    if (ivClose != null) {
                                        missingId = R.id.layout_ads;
                                        FrameLayout layoutAds = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layout_ads);
                                        if (layoutAds != null) {
                                            missingId = R.id.layout_root;
                                            FrameLayout layoutRoot = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layout_root);
                                            if (layoutRoot != null) {
                                                missingId = R.id.layout_shimmer;
                                                ShimmerFrameLayout layoutShimmer = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layout_shimmer);
                                                if (layoutShimmer != null) {
                                                    missingId = R.id.lnTool;
                                                    LinearLayout lnTool = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.lnTool);
                                                    if (lnTool != null) {
                                                        missingId = R.id.toolbar;
                                                        ConstraintLayout toolbar = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            missingId = R.id.tvTitle;
                                                            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvTitle);
                                                            if (tvTitle != null) {
                                                                // Reached only when all fourteen lookups found a
                                                                // view; the cast of root fails if the layout's top
                                                                // view is not a ConstraintLayout.
                                                                return new SnapResultBinding((ConstraintLayout) root, btnFacebook, btnIns, btnShare, btnTwitter, image, ivClose, layoutAds, layoutRoot, lnTool, toolbar, tvTitle);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name, so the message names
        // the first absent view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupListeners() {
        AppCompatImageView btnFacebook = ((SnapResultBinding) getBinding()).btnFacebook;
        Intrinsics.checkNotNullExpressionValue(btnFacebook, "binding.btnFacebook");
        // Each handler returns Unit because ViewUtils.setOnClick takes a Kotlin function; the
        // clicked view argument is ignored.
        ViewUtils.setOnClick(btnFacebook, it -> {
            setupFacebookSharing();
            return Unit.INSTANCE;
        });
        AppCompatImageView btnIns = ((SnapResultBinding) getBinding()).btnIns;
        Intrinsics.checkNotNullExpressionValue(btnIns, "binding.btnIns");
        ViewUtils.setOnClick(btnIns, it -> {
            setupInstagramSharing();
            return Unit.INSTANCE;
        });
        AppCompatImageView btnTwitter = ((SnapResultBinding) getBinding()).btnTwitter;
        Intrinsics.checkNotNullExpressionValue(btnTwitter, "binding.btnTwitter");
        ViewUtils.setOnClick(btnTwitter, it -> {
            setupTwitterSharing();
            return Unit.INSTANCE;
        });
        AppCompatImageView btnShare = ((SnapResultBinding) getBinding()).btnShare;
        Intrinsics.checkNotNullExpressionValue(btnShare, "binding.btnShare");
        ViewUtils.setOnClick(btnShare, it -> {
            setupOtherSharing();
            return Unit.INSTANCE;
        });
        ImageView ivClose = ((SnapResultBinding) getBinding()).ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "binding.ivClose");
        // Closing only finishes this screen; the editor that opened it has already called finish
        // on itself.
        ViewUtils.setOnClick(ivClose, it -> {
            finish();
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void setupViews(Bundle argument) {
        BannerAdManager bannerAdManager = this.bannerHelper;
        if (bannerAdManager == null) {
            // If inject has not run, this throws UninitializedPropertyAccessException naming the
            // field; the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("bannerHelper");
            throw null;
        }
        FrameLayout layoutAds = ((SnapResultBinding) getBinding()).layoutAds;
        Intrinsics.checkNotNullExpressionValue(layoutAds, "binding.layoutAds");
        bannerAdManager.showBanner(layoutAds);
        this.mainColor = R.color.main_color;
        String path = getIntent().getStringExtra("path_save");
        // Throws NullPointerException if the activity was started without "path_save"; newIntent
        // always sets that extra.
        Intrinsics.checkNotNull(path);
        // Must come before fileIntent is read below, or that read would throw.
        setPathResult(path);
        TextView tvTitle = ((SnapResultBinding) getBinding()).tvTitle;
        File file = this.fileIntent;
        // fileIntent was assigned just above, so this branch runs; the throw after it covers only
        // the unset case.
        if (file != null) {
            tvTitle.setText(file.getName());
            // Glide loads from the path string itself, not from fileIntent, but both come from the
            // same extra.
            Glide.with(this).load(path).into(((SnapResultBinding) getBinding()).image);
            // Night mode is active
            if ((getResources().getConfiguration().uiMode & 0x30) == 32) {
                ((SnapResultBinding) getBinding()).layoutRoot.setBackgroundColor(getColor(R.color.main_color_dark));
                ((SnapResultBinding) getBinding()).lnTool.setBackgroundResource(R.drawable.bg_search_dark_mode);
                ((SnapResultBinding) getBinding()).btnShare.setImageResource(R.drawable.ic_share_screenshot_share_dark);
            } else {
                ((SnapResultBinding) getBinding()).toolbar.setBackgroundColor(getColor(this.mainColor));
                ((SnapResultBinding) getBinding()).tvTitle.setTextColor(getColor(R.color.white));
                ((SnapResultBinding) getBinding()).lnTool.setBackgroundResource(R.drawable.bg_search_light_mode);
                ((SnapResultBinding) getBinding()).layoutRoot.setBackgroundColor(getColor(R.color.snap_bg));
                ((SnapResultBinding) getBinding()).btnShare.setImageResource(R.drawable.ic_share_screenshot_share);
            }
            // Returning here skips the uninitialized-property throw that follows.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
        throw null;
    }

    private final void setupFacebookSharing() {
        File file = this.fileIntent;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
            throw null;
        }
        Intent intent = new Intent();
        // setPackage limits the chooser to activities from this one target package.
        intent.setPackage("com.facebook.katana");
        intent.setAction("android.intent.action.SEND");
        String authority = "com.torvozo.pdfreader.pdfviewer.provider";
        // getUriForFile sits outside the try. If the authority has no matching provider, or the
        // file lies outside the provider's configured paths, its IllegalArgumentException reaches
        // the click handler uncaught.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, authority, file));
        intent.setType("video/*");
        String title = "share_via";
        try {
            this.startActivity(Intent.createChooser(intent, title));
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same steps as setupFacebookSharing, with a different target package.
     */
    private final void setupInstagramSharing() {
        File file = this.fileIntent;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
            throw null;
        }
        Intent intent = new Intent();
        intent.setPackage("com.instagram.android");
        intent.setAction("android.intent.action.SEND");
        String authority = "com.torvozo.pdfreader.pdfviewer.provider";
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, authority, file));
        intent.setType("video/*");
        String title = "share_via";
        try {
            this.startActivity(Intent.createChooser(intent, title));
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same steps as setupFacebookSharing, with a different target package.
     */
    private final void setupTwitterSharing() {
        File file = this.fileIntent;
        if (file == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
            throw null;
        }
        Intent intent = new Intent();
        intent.setPackage("com.twitter.android");
        intent.setAction("android.intent.action.SEND");
        String authority = "com.torvozo.pdfreader.pdfviewer.provider";
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, authority, file));
        intent.setType("video/*");
        String title = "share_via";
        try {
            this.startActivity(Intent.createChooser(intent, title));
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private final void setupOtherSharing() {
        File file = this.fileIntent;
        if (file != null) {
            // FileOpener handles how the file is shared; this screen only supplies the File.
            FileOpener.shareFile(this, file);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fileIntent");
            throw null;
        }
    }

    private final void setPathResult(String path) {
        // Only wraps the path; whether the file exists is not checked here.
        this.fileIntent = new File(path);
    }

    /**
     * Left empty: all setup happens in setupViews and setupListeners.
     */
    @Override
    public final void onAfterInit() {
    }

    public static final class Companion {
        /**
         * Used by SaveCompletionCallback to open this screen. Both arguments are null-checked
         * first, and the "path_save" key must match the one setupViews reads.
         */
        public static Intent newIntent(FragmentActivity context, String path, int colorId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(path, "path");
            Intent intent = new Intent(context, SnapResultActivity.class);
            intent.putExtra("color_id", colorId);
            intent.putExtra("path_save", path);
            return intent;
        }
    }

}
