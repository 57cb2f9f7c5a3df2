/*
 * Holds typed references to a settings screen: an ad frame, a toolbar frame, five ImageViewTheme
 * views, switches, a tab strip, a title and many RelativeLayout rows. It has no inflate or bind
 * method, so whoever builds it must find every view and pass all of them to the constructor in its
 * exact order. getRoot then returns the outer ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ConstraintLayout cslContent;

    @NonNull
    public final FrameLayout layoutAds;

    /**
     * The five theme views are separate fields in constructor order; code that treats them as a
     * group must list them itself.
     */
    @NonNull
    public final ImageViewTheme theme1;

    @NonNull
    public final ImageViewTheme theme2;

    @NonNull
    public final ImageViewTheme theme3;

    @NonNull
    public final ImageViewTheme theme4;

    @NonNull
    public final ImageViewTheme theme5;

    /**
     * toolbar is a plain FrameLayout here, not a ToolbarBinding, so this class gives no typed
     * access to its children.
     */
    @NonNull
    public final FrameLayout toolbar;

    @NonNull
    public final ImageView topIc;

    @NonNull
    public final LinearLayout topLinear;

    /**
     * A second ScrollView kept apart from rootView; getRoot never returns this one.
     */
    @NonNull
    public final ScrollView topScrollView;

    @NonNull
    public final LinearLayout topText;

    /**
     * Despite the tv prefix, this field and the other tv fields down to tvShareApp are
     * RelativeLayout rows, so text must be set on their children, not on the rows themselves.
     */
    @NonNull
    public final RelativeLayout tvAppTheme;

    @NonNull
    public final RelativeLayout tvCloseAd;

    @NonNull
    public final RelativeLayout tvCloseFlashlight;

    @NonNull
    public final RelativeLayout tvCloseFlashlightText;

    @NonNull
    public final RelativeLayout tvDark;

    @NonNull
    public final RelativeLayout tvDefault;

    @NonNull
    public final RelativeLayout tvDisableSensor;

    @NonNull
    public final RelativeLayout tvDisableSensorText;

    @NonNull
    public final RelativeLayout tvDiy;

    @NonNull
    public final RelativeLayout tvGreen;

    @NonNull
    public final RelativeLayout tvNightMode;

    @NonNull
    public final RelativeLayout tvOurApp;

    @NonNull
    public final RelativeLayout tvPrivacyPolicy;

    @NonNull
    public final RelativeLayout tvRateApp;

    @NonNull
    public final RelativeLayout tvSettingWifi;

    @NonNull
    public final RelativeLayout tvShareApp;

    /**
     * These switches are distinct fields from the rows tvCloseAd and tvDisableSensor; checked
     * state is read from the switch, not from the row.
     */
    @NonNull
    public final SwitchMaterial tvSwitchCloseAd;

    @NonNull
    public final SwitchMaterial tvSwitchDisableSensor;

    /**
     * A TabLayout, not a text view, despite its name.
     */
    @NonNull
    public final TabLayout tvTabs;

    /**
     * The only text view among the tv fields.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * All 33 parameters are stored one to one in same-named fields. Many share a type, so swapping
     * two RelativeLayout or ImageViewTheme arguments still compiles and silently misroutes the
     * views.
     */
    public SettingsBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout cslContent,
            @NonNull FrameLayout layoutAds, @NonNull ImageViewTheme theme1,
            @NonNull ImageViewTheme theme2, @NonNull ImageViewTheme theme3,
            @NonNull ImageViewTheme theme4, @NonNull ImageViewTheme theme5,
            @NonNull FrameLayout toolbar, @NonNull ImageView topIc, @NonNull LinearLayout topLinear,
            @NonNull ScrollView topScrollView, @NonNull LinearLayout topText,
            @NonNull RelativeLayout tvAppTheme, @NonNull RelativeLayout tvCloseAd,
            @NonNull RelativeLayout tvCloseFlashlight,
            @NonNull RelativeLayout tvCloseFlashlightText,
            @NonNull RelativeLayout tvDark, @NonNull RelativeLayout tvDefault,
            @NonNull RelativeLayout tvDisableSensor,
            @NonNull RelativeLayout tvDisableSensorText, @NonNull RelativeLayout tvDiy,
            @NonNull RelativeLayout tvGreen, @NonNull RelativeLayout tvNightMode,
            @NonNull RelativeLayout tvOurApp, @NonNull RelativeLayout tvPrivacyPolicy,
            @NonNull RelativeLayout tvRateApp, @NonNull RelativeLayout tvSettingWifi,
            @NonNull RelativeLayout tvShareApp, @NonNull SwitchMaterial tvSwitchCloseAd,
            @NonNull SwitchMaterial tvSwitchDisableSensor, @NonNull TabLayout tvTabs,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.cslContent = cslContent;
        this.layoutAds = layoutAds;
        this.theme1 = theme1;
        this.theme2 = theme2;
        this.theme3 = theme3;
        this.theme4 = theme4;
        this.theme5 = theme5;
        this.toolbar = toolbar;
        this.topIc = topIc;
        this.topLinear = topLinear;
        this.topScrollView = topScrollView;
        this.topText = topText;
        this.tvAppTheme = tvAppTheme;
        this.tvCloseAd = tvCloseAd;
        this.tvCloseFlashlight = tvCloseFlashlight;
        this.tvCloseFlashlightText = tvCloseFlashlightText;
        this.tvDark = tvDark;
        this.tvDefault = tvDefault;
        this.tvDisableSensor = tvDisableSensor;
        this.tvDisableSensorText = tvDisableSensorText;
        this.tvDiy = tvDiy;
        this.tvGreen = tvGreen;
        this.tvNightMode = tvNightMode;
        this.tvOurApp = tvOurApp;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRateApp = tvRateApp;
        this.tvSettingWifi = tvSettingWifi;
        this.tvShareApp = tvShareApp;
        this.tvSwitchCloseAd = tvSwitchCloseAd;
        this.tvSwitchDisableSensor = tvSwitchDisableSensor;
        this.tvTabs = tvTabs;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns rootView, the outer ScrollView passed first to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
