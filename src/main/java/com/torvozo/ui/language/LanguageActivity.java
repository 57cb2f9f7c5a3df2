/*
 * Lets the user pick an app language in one of two modes, chosen by the "is_start_app" extra. In
 * start mode, at most five quick languages fill recStart, and a native ad from the app-wide
 * PremiumNativeAdLoader is shown in layoutAds and refreshed whenever the loader's adLoaded
 * LiveData changes. In settings mode, the full catalog fills recSetting and the ad views are
 * hidden. Both list builders mark entries whose language code equals the app locale's, and they
 * prepend an earth-flag entry when the wanted language is missing. onResume rebuilds the visible
 * list after resetting shared selection state whenever the saved and app languages differ.
 */
package com.torvozo.ui.language;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapters.LanguageAdapter;

import ads2.NativeAdBinder;
import ads2.PremiumNativeAdLoader;

import appsettings.AppPrefs;

import app.base.BindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import androidx.viewbinding.ViewBindings;
import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.pdfreader.pdfviewer.R;

import common.BaseToolbarActivity;

import app.docfile.LanguageCatalog;

import app.binding.ActivityLanguageBinding;

import extensions.ViewUtils;

import ui.dialog.ClickHandler;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.FileActionClickListener;

import model.LanguageContent;

import com.google.android.gms.ads.nativead.NativeAd;

public final class LanguageActivity extends BaseToolbarActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Working copies of the catalog lists. They are refilled from LanguageCatalog before each
     * rebuild, because the builders prepend entries and the start builder also trims.
     */
    public final ArrayList<LanguageContent> settingLanguages;
    public final ArrayList<LanguageContent> startLanguages;
    public AppPrefs sharedPref;
    public final PremiumNativeAdLoader nativeAdsManager;
    public NativeAdBinder nativeAdHelper;
    public NativeAd nativeAd;
    public LanguageAdapter adapter;
    /**
     * Entry prepended when the wanted language is not listed; onResume sets it to null before each
     * rebuild.
     */
    public LanguageContent selectedLanguage;
    /**
     * Set when a listed entry matches the app locale's language. loadStartLanguages never clears
     * it, so onResume resets it before a start-mode rebuild.
     */
    public boolean isCurrentLanguageFound;
    /**
     * Set when the full catalog has the app locale's language but the quick list does not.
     */
    public boolean isSystemLanguageFound;
    public boolean isStartApp;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The ad loader is taken from the application object at construction, and construction throws
     * if the application has not set it yet.
     */
    public LanguageActivity() {
        this.startLanguages = new ArrayList<>();
        this.settingLanguages = new ArrayList<>();
        App app = App.instance;
        PremiumNativeAdLoader nativeAdsManagerForLanguage = App.AppAccess.getApp().nativeAdsManager;
        if (nativeAdsManagerForLanguage != null) {
            this.nativeAdsManager = nativeAdsManagerForLanguage;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdsManagerForLanguage");
            throw null;
        }
    }

    @Override
    public final Object createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // As in the other bindings, i2 tracks the id being looked up so the exception names the
        // first missing view. For example, it is R.id.layout_shimmer if the three frame layouts
        // were found but the shimmer was not.
        int i2 = R.id.btn_back;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i2);
        if (frameLayout != null) {
            i2 = R.id.btn_done;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, i2);
            if (frameLayout2 != null) {
                i2 = R.id.layout_ads;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, i2);
                if (frameLayout3 != null) {
                    i2 = R.id.layout_shimmer;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, i2);
                    if (shimmerFrameLayout != null) {
                        i2 = R.id.layout_title;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i2);
                        if (constraintLayout != null) {
                            i2 = R.id.rec_setting;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i2);
                            if (recyclerView != null) {
                                i2 = R.id.rec_start;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, i2);
                                if (recyclerView2 != null) {
                                    i2 = R.id.tev_title;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                    if (textView != null) {
                                        return new ActivityLanguageBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, frameLayout3, shimmerFrameLayout, constraintLayout, recyclerView, recyclerView2, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void setupListeners() {
        ((ActivityLanguageBinding) getBinding()).btnBack.setOnClickListener(new FileActionClickListener(4, this));
        ((ActivityLanguageBinding) getBinding()).btnDone.setOnClickListener(new ClickHandler(6, this));
    }

    @Override
    public final void setupViews(Bundle bundle) {
        // A missing extra means settings mode. In the check below, masking uiMode with 48 keeps
        // the night-mode bits, and 32 is UI_MODE_NIGHT_YES, so the title bar gets the main color
        // in both the "no" and "undefined" night states.
        this.isStartApp = getIntent().getBooleanExtra("is_start_app", false);
        // Not in night mode
        if ((getResources().getConfiguration().uiMode & 48) != 32) {
            ((ActivityLanguageBinding) getBinding()).layoutTitle.setBackgroundColor(getColor(R.color.main_color));
            ((ActivityLanguageBinding) getBinding()).tevTitle.setTextColor(getColor(R.color.white));
        }
        // addAll copies references only: the lists are new, but their LanguageContent objects are
        // the catalog's own. The isSelected and defaultLanguage flags set by the builders are
        // therefore also seen through LanguageCatalog.
        this.startLanguages.addAll(new ArrayList(LanguageCatalog.mainLanguages));
        this.settingLanguages.addAll(new ArrayList(LanguageCatalog.language));
        if (this.isStartApp) {
            // The lifecycle-bound observer is registered before the first loadNativeAd, so an ad
            // that arrives later is shown too.
            nativeAdsManager.adLoaded.observe(this, new ObserverWrapper(new AdsLoadedObserver(this)));
            loadNativeAd();
            View recStart = ((ActivityLanguageBinding) getBinding()).recStart;
            recStart.setVisibility(0);
            RecyclerView recSetting = ((ActivityLanguageBinding) getBinding()).recSetting;
            ViewUtils.gone(recSetting);
            FrameLayout btnBack = ((ActivityLanguageBinding) getBinding()).btnBack;
            ViewUtils.gone(btnBack);
            loadStartLanguages();
            return;
        }
        // In settings mode, the shimmer, quick list and ads are hidden, and back is visible so the
        // screen can be left.
        ShimmerFrameLayout layoutShimmer = ((ActivityLanguageBinding) getBinding()).layoutShimmer;
        ViewUtils.gone(layoutShimmer);

        RecyclerView recStart = ((ActivityLanguageBinding) getBinding()).recStart;
        ViewUtils.gone(recStart);

        FrameLayout layoutAds = ((ActivityLanguageBinding) getBinding()).layoutAds;
        ViewUtils.gone(layoutAds);

        View recSetting = ((ActivityLanguageBinding) getBinding()).recSetting;
        recSetting.setVisibility(0);

        View btnBack = ((ActivityLanguageBinding) getBinding()).btnBack;
        btnBack.setVisibility(0);
        this.loadSystemLanguages();
    }

    /**
     * Rebuilds the full list from settingLanguages, which the caller must already have refilled,
     * with a new adapter on each call.
     */
    public final void loadSystemLanguages() {
        this.adapter = new LanguageAdapter();
        RecyclerView recyclerView = ((ActivityLanguageBinding) getBinding()).recSetting;
        LanguageAdapter languageAdapter = this.adapter;
        if (languageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(languageAdapter);
        int selectedPosition = 0;
        this.isCurrentLanguageFound = false;

        ArrayList<LanguageContent> arrayList = this.settingLanguages;
        boolean isSavedLanguageListed = false;
        // Only language codes are compared, so every entry sharing the app locale's code is
        // marked; an app locale of pt-BR would mark both a pt-PT and a pt-BR entry. The same loop
        // notes whether the saved locale's language is listed at all.
        for (LanguageContent languageContent : arrayList) {
            String language = languageContent.locale.getLanguage();
            App app = App.instance;
            if (Intrinsics.areEqual(language, App.AppAccess.getApp().getLocale().getLanguage())) {
                languageContent.isSelected = true;
                languageContent.defaultLanguage = true;
                this.isCurrentLanguageFound = true;
            } else {
                languageContent.isSelected = false;
                languageContent.defaultLanguage = false;
            }
            if (Intrinsics.areEqual(languageContent.locale.getLanguage(), this.getSharedPref().getLocale().getLanguage())) {
                isSavedLanguageListed = true;
            }
        }
        // The saved language is not in the list: show it first with the earth flag
        if (!isSavedLanguageListed) {
            Locale currentLocale = this.getSharedPref().getLocale();
            boolean isSelected;
            // The earth entry is selected and default only when no listed entry matched the app
            // locale; otherwise the matched entry keeps the selection.
            boolean isDefault = isSelected = !this.isCurrentLanguageFound;
            this.selectedLanguage = new LanguageContent(R.drawable.ic_flag_earth, currentLocale, -1, isSelected, isDefault);
            arrayList.add(0, this.selectedLanguage);
        }

        BindingAdapter itemsAdapter = this.adapter;
        if (itemsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        itemsAdapter.setItems(arrayList);
        RecyclerView recSetting = ((ActivityLanguageBinding) getBinding()).recSetting;
        BindingAdapter positionAdapter = this.adapter;
        if (positionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Scroll to the last selected entry
        int index = 0;
        // Scans the data just set and keeps the last selected index. With entries 2 and 7 selected
        // it scrolls to 7; with none selected it stays at 0.
        for (Object item : positionAdapter.dataList) {
            if (((LanguageContent) item).isSelected) {
                selectedPosition = index;
            }
            index++;
        }
        recSetting.scrollToPosition(selectedPosition);
    }

    /**
     * Rebuilds the quick list in recStart from startLanguages, which the caller refills first.
     */
    public final void loadStartLanguages() {
        this.adapter = new LanguageAdapter();
        RecyclerView recyclerView = ((ActivityLanguageBinding) getBinding()).recStart;
        LanguageAdapter languageAdapter = this.adapter;
        if (languageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(languageAdapter);

        ArrayList<LanguageContent> arrayList = this.startLanguages;
        for (LanguageContent languageContent : arrayList) {
            String language = languageContent.locale.getLanguage();
            App app = App.instance;
            if (Intrinsics.areEqual(language, App.AppAccess.getApp().getLocale().getLanguage())) {
                languageContent.isSelected = true;
                languageContent.defaultLanguage = true;
                this.isCurrentLanguageFound = true;
                continue;
            }
            languageContent.isSelected = false;
            languageContent.defaultLanguage = false;
        }
        // The current language is not among the quick ones: look it up in the full list
        if (!this.isCurrentLanguageFound) {
            // The whole catalog is scanned without stopping, so every entry with the app locale's
            // language is marked, and the last one becomes selectedLanguage.
            for (LanguageContent languageContent : LanguageCatalog.language) {
                String language = languageContent.locale.getLanguage();
                App app = App.instance;
                if (Intrinsics.areEqual(language, App.AppAccess.getApp().getLocale().getLanguage())) {
                    this.selectedLanguage = languageContent;
                    languageContent.isSelected = true;
                    languageContent.defaultLanguage = true;
                    this.isSystemLanguageFound = true;
                }
            }
            if (this.isSystemLanguageFound) {
                LanguageContent languageContent = this.selectedLanguage;
                if (languageContent != null) {
                    arrayList.add(0, languageContent);
                }
            } else {
                // Neither list has the app language, so a new earth-flag entry for the app locale
                // is prepended, selected and default.
                App app = App.instance;
                Locale locale = App.AppAccess.getApp().getLocale();
                this.selectedLanguage = new LanguageContent(R.drawable.ic_flag_earth, locale, -1, true, true);
                arrayList.add(0, this.selectedLanguage);
            }
        }

        // Caps the quick list at five by dropping entries from the end. For example, six catalog
        // entries plus one prepended entry make seven, and the last two are removed.
        while (arrayList.size() > 5) {
            arrayList.remove(arrayList.size() - 1);
        }

        BindingAdapter itemsAdapter = this.adapter;
        if (itemsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        itemsAdapter.setItems(arrayList);
    }

    /**
     * Runs at start-up and on every adLoaded change. The ad is taken from the loader once and kept
     * in nativeAd, so later calls rebind that same ad instead of taking another.
     */
    public final void loadNativeAd() {
        PremiumNativeAdLoader nativeAdsManager = this.nativeAdsManager;
        // The container is hidden when the loader reports no ads; a held ad makes the steps below
        // show it again.
        if (nativeAdsManager.hasNoAds()) {
            FrameLayout layoutAds = ((ActivityLanguageBinding) this.getBinding()).layoutAds;
            ViewUtils.gone(layoutAds);
        }

        if (this.nativeAd == null) {
            this.nativeAd = nativeAdsManager.takeAd();
        }

        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            NativeAdView adView = NativeAdBinder.NativeAdInflater.inflate(this, 3);

            if (this.nativeAdHelper != null) {
                // The freshly inflated view replaces whatever layoutAds held, so only one ad view
                // is shown at a time.
                NativeAdBinder.bindNativeAdView(nativeAd, adView, 3);
                ((ActivityLanguageBinding) this.getBinding()).layoutAds.removeAllViews();
                ((ActivityLanguageBinding) this.getBinding()).layoutAds.addView(adView);
                View layoutAds = ((ActivityLanguageBinding) this.getBinding()).layoutAds;
                layoutAds.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
                throw null;
            }
        }
    }

    @Override
    public final void onReady() {
    }

    /**
     * sharedPref is assigned from outside this class; reading it before then throws rather than
     * returning null.
     */
    public final AppPrefs getSharedPref() {
        AppPrefs appPrefs = this.sharedPref;
        if (appPrefs != null) {
            return appPrefs;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only language codes are compared; when the saved locale's code differs from the app
        // locale's, the visible list is rebuilt.
        String language = getSharedPref().getLocale().getLanguage();
        App app = App.instance;
        if (!Intrinsics.areEqual(language, App.AppAccess.getApp().getLocale().getLanguage())) {
            // Start mode adopts the saved locale as the app locale and clears all selection state
            // first, because loadStartLanguages does not reset isCurrentLanguageFound or
            // isSystemLanguageFound itself.
            if (isStartApp) {
                App.AppAccess.getApp().locale = this.getSharedPref().getLocale();
                this.isCurrentLanguageFound = false;
                this.isSystemLanguageFound = false;
                this.selectedLanguage = null;

                ArrayList<LanguageContent> languages = this.startLanguages;
                languages.clear();
                languages.addAll(new ArrayList(LanguageCatalog.mainLanguages));
                this.loadStartLanguages();

            } else if (!Intrinsics.areEqual(this.getSharedPref().getLocale().getLanguage(), App.AppAccess.getApp().getLocale().getLanguage())) {
                // Settings mode refills from the catalog and rebuilds but leaves the app locale
                // unchanged, so the rebuilt list still marks the app locale's language.
                ArrayList<LanguageContent> languages = this.settingLanguages;
                languages.clear();
                languages.addAll(new ArrayList(LanguageCatalog.language));
                this.selectedLanguage = null;
                this.loadSystemLanguages();
            }

        }
    }
}
