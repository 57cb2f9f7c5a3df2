/*
 * Quit-confirmation dialog shown over MainDocActivity that also shows a native ad. Hilt injects
 * the preferences and ad binder during attach; initArguments then observes the app-wide ad loader,
 * shows any available ad, hides the remove-ads row for VIP users and colors text and dividers for
 * the current night mode. loadNativeAd keeps the first ad it takes and rebinds that same ad each
 * time it runs. Destroying the dialog calls releaseInstance on the stored activity, so attach must
 * have run first.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import ads2.BaseNativeAdLoader;
import ads2.FixedNativeAdLoader;
import ads2.NativeAdBinder;
import appsettings.AppPrefs;
import app.binding.QuitDialogBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import androidx.viewbinding.ViewBindings;
import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;
import extensions.ViewUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import gd.QuitClickHandler;
import kotlin.jvm.internal.Intrinsics;
import ra.RemoveAdsClickHandler;

public final class QuitDialogFragment extends HiltQuitDialogFragment {
   public static final int ZERO_VALUE = 0;
   /**
    * Expected to be set by injection; loadNativeAd throws if it is still null.
    */
   public NativeAdBinder nativeAdHelper;
   /**
    * Expected to be set by injection; initArguments throws if it is still null.
    */
   public AppPrefs sharedPref;
   /**
    * Set in onAttach and needed in onDestroy, which throws if attach never ran.
    */
   public MainDocActivity parentActivity;
   /**
    * Cached ad; once set, later loads reuse it instead of taking another from the loader.
    */
   public NativeAd nativeAd;
   /**
    * The app-wide native ad loader obtained from the App singleton when the fragment is
    * constructed.
    */
   public final FixedNativeAdLoader adManager;

   public QuitDialogFragment() {
      App app = App.instance;
      this.adManager = App.AppAccess.getApp().getNativeAdsManagerWholeApp();
   }

   @Override
   public final Object createBinding() {
      // Same lookup chain as other bindings: viewId tracks the current id so the exception names
      // the first missing view.
      View view = this.getLayoutInflater().inflate(R.layout.dialog_quit, null, false);
      int viewId = R.id.adsView;
      FrameLayout adsView = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
      if (adsView != null) {
         viewId = R.id.btn_cancel;
         TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, viewId);
         if (btnCancel != null) {
            viewId = R.id.btn_close;
            TextView btnClose = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (btnClose != null) {
               viewId = R.id.btn_remove_ads;
               TextView btnRemoveAds = (TextView) ViewBindings.findChildViewById(view, viewId);
               if (btnRemoveAds != null) {
                  viewId = R.id.column;
                  View column = ViewBindings.findChildViewById(view, viewId);
                  if (column != null) {
                     viewId = R.id.layout_remove;
                     LinearLayout layoutRemove = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                     if (layoutRemove != null) {
                        viewId = R.id.layout_shimmer;
                        // layout_shimmer is only checked for presence and is not stored in the
                        // binding.
                        if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view, viewId) != null) {
                           viewId = R.id.row2;
                           View row2 = ViewBindings.findChildViewById(view, viewId);
                           if (row2 != null) {
                              viewId = R.id.tev_description;
                              TextView tevDescription = (TextView) ViewBindings.findChildViewById(view, viewId);
                              if (tevDescription != null) {
                                 return new QuitDialogBinding((FrameLayout) view, adsView, btnCancel, btnClose, btnRemoveAds, column, layoutRemove, row2, tevDescription);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Thrown when any required child is absent, naming that child's resource.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
   }

   @Override
   public final void setupViews() {
   }

   @Override
   public final void setupListeners() {
      TextView button = ((QuitDialogBinding) this.getBinding()).btnCancel;
      // Cancel, close and remove-ads each get a handler built with a numeric code and this
      // fragment.
      MainClickHandler cancelHandler = new MainClickHandler(1, this);
      button.setOnClickListener(cancelHandler);
      button = ((QuitDialogBinding) this.getBinding()).btnClose;
      QuitClickHandler closeHandler = new QuitClickHandler(1, this);
      button.setOnClickListener(closeHandler);
      button = ((QuitDialogBinding) this.getBinding()).btnRemoveAds;
      RemoveAdsClickHandler removeAdsHandler = new RemoveAdsClickHandler(3, this);
      button.setOnClickListener(removeAdsHandler);
   }

   @Override
   public final void initArguments(Bundle bundle) {
      LiveData adLoaded = this.adManager.adLoaded;
      QuitDialogCallback callback = new QuitDialogCallback(this);
      // The observer is tied to this fragment's lifecycle, so it stops receiving updates once the
      // fragment is destroyed.
      adLoaded.observe(this, new QuitDialogObserver(callback));
      // Called directly as well so an ad already in the loader shows without waiting for a
      // LiveData change.
      this.loadNativeAd();
      AppPrefs prefs = this.sharedPref;
      // A null sharedPref means injection did not happen, handled by the throw in the else branch.
      if (prefs != null) {
         // VIP users do not see the remove-ads row.
         if (prefs.isVip()) {
            LinearLayout layoutRemove = ((QuitDialogBinding) this.getBinding()).layoutRemove;
            Intrinsics.checkNotNullExpressionValue(layoutRemove, "binding.layoutRemove");
            ViewUtils.hide(layoutRemove);
         }

         ((QuitDialogBinding) this.getBinding()).btnRemoveAds.setSelected(true);

         int color;
         QuitDialogBinding binding;
         // dark theme is active
         if ((this.getResources().getConfiguration().uiMode & 0x30) == 32) {
            binding = (QuitDialogBinding) this.getBinding();
            // Dark branch: white description text and dark_line dividers.
            color = this.requireContext().getColor(R.color.white);
            binding.tevDescription.setTextColor(color);
            binding = (QuitDialogBinding) this.getBinding();
            color = this.requireContext().getColor(R.color.dark_line);
            binding.column.setBackgroundColor(color);
            binding = (QuitDialogBinding) this.getBinding();
            color = this.requireContext().getColor(R.color.dark_line);
            binding.row2.setBackgroundColor(color);
         } else {
            binding = (QuitDialogBinding) this.getBinding();
            // Light branch: black description text and light_line dividers.
            color = this.requireContext().getColor(R.color.black);
            binding.tevDescription.setTextColor(color);
            binding = (QuitDialogBinding) this.getBinding();
            color = this.requireContext().getColor(R.color.light_line);
            binding.column.setBackgroundColor(color);
            binding = (QuitDialogBinding) this.getBinding();
            color = this.requireContext().getColor(R.color.light_line);
            binding.row2.setBackgroundColor(color);
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
         throw null;
      }
   }

   @Override
   public final void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // The host must be a MainDocActivity; any other context throws ClassCastException after
      // injection has already run in super.onAttach.
      this.parentActivity = (MainDocActivity) context;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      MainDocActivity activity = this.parentActivity;
      if (activity != null) {
         // Runs after the superclass teardown, on the activity saved at attach.
         activity.releaseInstance();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
         throw null;
      }
   }

   /**
    * Example: the first call takes ad A and shows it; when the LiveData fires later, nativeAd is
    * still A, so A is bound into a new view and the loader is not asked again.
    */
   public final void loadNativeAd() {
      BaseNativeAdLoader loader = this.adManager;
      // With no ads in the loader the container is hidden; if an ad is already cached, the steps
      // below show the container again.
      if (loader.hasNoAds()) {
         FrameLayout adsView = ((QuitDialogBinding) this.getBinding()).adsView;
         Intrinsics.checkNotNullExpressionValue(adsView, "binding.adsView");
         ViewUtils.hide(adsView);
      }

      if (this.nativeAd == null) {
         // takeAd may return null, in which case nothing below runs and the container keeps its
         // state.
         this.nativeAd = loader.takeAd();
      }

      NativeAd ad = this.nativeAd;
      if (ad != null) {
         // Inflates a new ad view each time using layout variant 3.
         NativeAdView adView = NativeAdBinder.NativeAdInflater.inflate(this.requireActivity(), 3);
         // Requires the injected helper even though binding goes through the static method below.
         if (this.nativeAdHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nativeAdHelper");
            throw null;
         }
         NativeAdBinder.bindNativeAdView(ad, adView, 3);
         ((QuitDialogBinding) this.getBinding()).adsView.removeAllViews();
         ((QuitDialogBinding) this.getBinding()).adsView.addView(adView);
         View adsView = ((QuitDialogBinding) this.getBinding()).adsView;
         Intrinsics.checkNotNullExpressionValue(adsView, "binding.adsView");
         // Zero is View.VISIBLE, undoing any earlier hide.
         adsView.setVisibility(0);
      }
   }
}
