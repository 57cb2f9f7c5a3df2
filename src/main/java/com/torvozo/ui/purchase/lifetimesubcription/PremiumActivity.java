/*
 * Sells and shows the premium upgrade: it inflates the premium layout into a binding, lists seven
 * premium features, and shows either an owned-premium panel or a purchase panel depending on the
 * stored VIP flag. A billing observer reacts to repository events. The annual product's price is
 * put into tvPrice3, the buy button is shown or hidden from the loaded products and purchases, and
 * success, already-owned and error results each open a dialog. Tapping the buy button purchases
 * the "premium_user_annual" product. billingRepository and sharedPref are public fields that must
 * be filled before the methods that read them run.
 */
package com.torvozo.ui.purchase.lifetimesubcription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.binding.ActivityPremiumBinding;

import app.dialog.ExitPurchaseDialogFragment;
import app.dialog.FailedInitDialog;
import app.dialog.MainClickHandler;

import adapter.DocTypeAdapter;

import billing.BillingObserver;
import billing.BillingRepository;
import billing.ProductDetails;

import extensions.DialogHelper;
import extensions.ViewUtils;

import action.ActionClickHandler;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listener.ViewClickHandler;

import model.ItemDoc;

import appsettings.AppPrefs;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Screen activity whose setup hooks (inject, inflateBinding, observeBilling, setupListeners,
 * setupViews) override BaseActivity. It also acts as the FailedInitDialog callback, so the
 * dialog's retry action reaches onRetry here.
 */
public final class PremiumActivity extends BaseActivity
        implements FailedInitDialog.Callback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Plan index read by updatePlanSelection: 1 highlights the first option and 2 the second. It
     * starts at 1, so the first option is marked until something changes it.
     */
    public int selectedPlan = 1;
    /**
     * Read by observeBilling and by the buy click. If it is still null at either point, Kotlin's
     * uninitialized-property exception is thrown.
     */
    public BillingRepository billingRepository;
    /**
     * Created fresh on each setupViews call and bound to rvDocs there.
     */
    public DocTypeAdapter premiumAdapter;
    /**
     * Seven string-resource entries, in display order, given to premiumAdapter as the rows of
     * rvDocs.
     */
    public final ArrayList<ItemDoc> premiumFeatures = CollectionsKt.arrayListOf(new ItemDoc[]{
            new ItemDoc(R.string.remove_all_annoying),
            new ItemDoc(R.string.merge_pdf),
            new ItemDoc(R.string.pdf_split),
            new ItemDoc(R.string.pdf_to_word),
            new ItemDoc(R.string.pdf_to_image),
            new ItemDoc(R.string.convert_to_pdf),
            new ItemDoc(R.string.compress_pdf)});
    /**
     * This must be assigned before setupViews, which reads isVip from it.
     */
    public AppPrefs sharedPref;

    /**
     * Passes this activity to injectPremiumActivity on the app component. The component is cast to
     * ServiceScreenInjector, so a component that does not implement it fails with
     * ClassCastException.
     */
    @Override
    public void inject() {
        ((app.di.ServiceScreenInjector) com.pelvivik.alldocument.pdfreader.App.Companion.getApp().generatedComponent()).injectPremiumActivity(this);
    }

    /**
     * Registers one BillingObserver on the repository. Its callbacks change the views of this
     * activity's binding and open dialogs through DialogHelper with this activity as host.
     */
    @Override
    public final void observeBilling() {
        BillingRepository billingRepository2 = this.billingRepository;
        // Fails fast with the property name instead of a plain NullPointerException. The throw
        // null after it only satisfies the compiler, since the helper always throws.
        if (billingRepository2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingRepository");
            throw null;
        }
        billingRepository2.setObserver(new BillingObserver() {
            // A completed purchase opens ExitPurchaseDialogFragment, the same dialog used when the
            // item is already owned.
            @Override
            public void onPurchasesUpdated() {
                ExitPurchaseDialogFragment exitPurchaseDialogFragment = new ExitPurchaseDialogFragment();
                DialogHelper.showDialog(PremiumActivity.this, exitPurchaseDialogFragment);
            }

            // A cancelled purchase is ignored, so the screen stays as it was.
            @Override
            public void onUserCancelled() {
            }

            // Owning the item already is handled exactly like a new purchase.
            @Override
            public void onItemAlreadyOwned() {
                ExitPurchaseDialogFragment exitPurchaseDialogFragment = new ExitPurchaseDialogFragment();
                DialogHelper.showDialog(PremiumActivity.this, exitPurchaseDialogFragment);
            }

            // Shows FailedInitDialog. Because this activity is its Callback, the dialog's retry
            // leads to onRetry, which closes the screen.
            @Override
            public void onError() {
                FailedInitDialog dialogFragment = new FailedInitDialog();
                DialogHelper.showDialog(PremiumActivity.this, dialogFragment);
            }

            // No work is done when billing becomes ready; the screen waits for products and
            // purchases instead.
            @Override
            public void onBillingReady() {
            }

            // An empty purchase list makes btnGet visible (0 is View.VISIBLE). A non-empty list
            // leaves the button as it is.
            @Override
            public void onPurchasesLoaded(ArrayList listPurchases) {
                Intrinsics.checkNotNullParameter(listPurchases, "listPurchases");
                if (listPurchases.isEmpty()) {
                    View view = ((ActivityPremiumBinding) PremiumActivity.this.getBinding()).btnGet;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.btnGet");
                    view.setVisibility(0);
                }
            }

            // Finds the annual product, fills or hides the price line, then shows btnGet when any
            // product was loaded and hides it when none was. Since both callbacks change btnGet,
            // whichever of this one and onPurchasesLoaded runs last decides its visibility.
            @Override
            public void onProductsLoaded(ArrayList listProductDetails) {
                Intrinsics.checkNotNullParameter(listProductDetails, "listProductDetails");
                // Look up the annual subscription product
                Iterator iterator = listProductDetails.iterator();
                // obj is reset to null on every pass. After the loop it holds the first product
                // whose id is "premium_user_annual", or null if none matched. For example,
                // [monthly, premium_user_annual] stops on the second item, and [monthly] ends with
                // null.
                Object obj;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    obj = null;
                    if (hasNext) {
                        obj = iterator.next();
                        if (!Intrinsics.areEqual(((ProductDetails) obj).getProductId(), "premium_user_annual")) {
                            continue;
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                ProductDetails productDetails3 = (ProductDetails) obj;
                // a is null when no annual product was found or its formatted price is null.
                String a = productDetails3 != null ? productDetails3.getFormattedPrice() : null;
                // i is 1 for a missing or empty price and 0 otherwise. For example, "" gives 1 and
                // "$9.99" gives 0.
                int i = a == null || a.length() == 0 ? 1 : 0;

                PremiumActivity premiumActivity = PremiumActivity.this;

                // With no usable price the line is removed from the layout. The setText below
                // still runs, but a gone view shows nothing.
                if (i != 0) {
                    TextView priceView = ((ActivityPremiumBinding) premiumActivity.getBinding()).tvPrice3;
                    Intrinsics.checkNotNullExpressionValue(priceView, "binding.tvPrice3");
                    ViewUtils.gone(priceView);
                }
                ((ActivityPremiumBinding) premiumActivity.getBinding()).tvPrice3
                        .setText(premiumActivity.getString(R.string.then_s_year_cancel_anytime, new Object[]{productDetails3 != null ? productDetails3.getFormattedPrice() : null}));
                // An empty product list hides btnGet with ViewUtils.gone and returns early. Any
                // product, even one that is not the annual one, makes btnGet visible.
                if (listProductDetails.isEmpty()) {
                    TextView textView = ((ActivityPremiumBinding) PremiumActivity.this.getBinding()).btnGet;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.btnGet");
                    ViewUtils.gone(textView);
                    return;
                }
                View view = ((ActivityPremiumBinding) PremiumActivity.this.getBinding()).btnGet;
                Intrinsics.checkNotNullExpressionValue(view, "binding.btnGet");
                view.setVisibility(0);
            }
        });
    }

    /**
     * Inflates the layout without a parent, then looks up every required child id in turn. The
     * binding is returned only if all are found; otherwise an exception names the first missing
     * id.
     */
    @Override
    public final Object inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_subscription_lifetime, null, false);

        // Before each lookup i is set to the id being checked, so when a lookup fails i still
        // holds the id that was not found.
        int i = R.id.appBarLayout;

        // Some views, such as this app bar and the guideline and image views below, are only
        // checked for presence and are not passed to the binding.
        if(((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBarLayout))!=null){
            i = R.id.btn_close;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (frameLayout != null) {
                i = R.id.btn_close_1;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (frameLayout2 != null) {
                    i = R.id.btnGet;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = R.id.cslPremium;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                        if (constraintLayout != null) {
                            i = R.id.cslPurchase;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                            if (constraintLayout2 != null) {
                                i = R.id.cslSelect1;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                if (constraintLayout3 != null) {
                                    i = R.id.cslSelect2;
                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (constraintLayout4 != null) {
                                        i = R.id.guideline3;
                                        if (((Guideline) ViewBindings.findChildViewById(inflate, i))!=null) {
                                            i = R.id.imageView5;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, i))!=null) {
                                                i = R.id.ivBackground;
                                                if (((ImageView) ViewBindings.findChildViewById(inflate, i))!=null) {
                                                    i = R.id.ivCheck1;
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                    if (imageView != null) {
                                                        i = R.id.ivCheck2;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                                        if (imageView2 != null) {
                                                            i = R.id.ivHot;
                                                            if ( ((ImageView) ViewBindings.findChildViewById(inflate, i))!=null) {
                                                                i = R.id.layout_loading;
                                                                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                                                                if (frameLayout3 != null) {
                                                                    i = R.id.linearLayout6;
                                                                    if(((LinearLayout) ViewBindings.findChildViewById(inflate, i))!= null) {
                                                                        i = R.id.lnGroupPremium;
                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                                                        if (linearLayout != null) {
                                                                            i = R.id.lnGroupPurchase;
                                                                            if(((LinearLayout) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                i = R.id.lnGroupSelect;
                                                                                if(((LinearLayout) ViewBindings.findChildViewById(inflate, i))!= null) {
                                                                                    i = R.id.rvDocs;
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                                                                                    if (recyclerView != null) {
                                                                                        // This id is read from com.karumi.dexter.R rather
                                                                                        // than the app's own R class.
                                                                                        i = com.karumi.dexter.R.id.scrollView;
                                                                                        if(((NestedScrollView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                            i = R.id.tv1;
                                                                                            if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                i = R.id.tv1m;
                                                                                                if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                    i = R.id.tv2;
                                                                                                    if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                        i = R.id.tv2m;
                                                                                                        if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                            i = R.id.tv3;
                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                            if (textView2 != null) {
                                                                                                                i = R.id.tv4;
                                                                                                                if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                                    i = R.id.tv5;
                                                                                                                    if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                                        i = R.id.tv6;
                                                                                                                        if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                                            i = R.id.tv7;
                                                                                                                            if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                                                i = R.id.tvMod1;
                                                                                                                                if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                                                    i = R.id.tvMod2;
                                                                                                                                    if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                                                        i = R.id.tvPrice1;
                                                                                                                                        if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                                                            i = R.id.tvPrice2;
                                                                                                                                            if(((TextView) ViewBindings.findChildViewById(inflate, i))!=null){
                                                                                                                                                i = R.id.tvPrice3;
                                                                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                                                                                                                                if (textView3 != null) {
                                                                                                                                                    // The root view is cast to ConstraintLayout, so the
                                                                                                                                                    // layout's root must be one. The fourteen child
                                                                                                                                                    // views are passed in the order the binding
                                                                                                                                                    // constructor expects.
                                                                                                                                                    return new ActivityPremiumBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, textView, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, imageView, imageView2, frameLayout3, linearLayout, recyclerView, textView2, textView3);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id in i into its
        // full resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires the close button and both plan rows to handler objects that receive a numeric code and
     * this activity, and wires btnGet through ViewUtils.setOnClick to the annual purchase.
     */
    @Override
    public final void setupListeners() {
        ((ActivityPremiumBinding) getBinding()).btnClose.setOnClickListener(new MainClickHandler(5, this));
        ((ActivityPremiumBinding) getBinding()).cslSelect1.setOnClickListener(new ActionClickHandler(4, this));
        ((ActivityPremiumBinding) getBinding()).cslSelect2.setOnClickListener(new ViewClickHandler(5, this));
        // The Intrinsics check throws if the binding field is null, before any listener is
        // attached.
        TextView textView = ((ActivityPremiumBinding) getBinding()).btnGet;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.btnGet");

        // Function1 of arity 1, as Lambda(1) declares, so it can serve as the Kotlin-style click
        // callback that ViewUtils.setOnClick takes.
        final class AnnualPurchaseClick extends Lambda implements Function1 {
            AnnualPurchaseClick() {
                super(1);
            }


            @Override
            public Object invoke(Object o) {
                // The clicked view is only checked for null; it is not used otherwise.
                Intrinsics.checkNotNullParameter((View) o, "it");
                BillingRepository billingRepository = PremiumActivity.this.billingRepository;
                if (billingRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingRepository");
                    throw null;
                }
                // Always buys "premium_user_annual", whatever value selectedPlan holds. The result
                // arrives later through the observer registered in observeBilling.
                billingRepository.purchase(PremiumActivity.this, "premium_user_annual");
                return Unit.INSTANCE;
            }
        }

        // The handler object is created once here and reused for every click.
        ViewUtils.setOnClick(textView, new AnnualPurchaseClick());
    }

    /**
     * Picks which panel is shown from the VIP flag, fills the feature list, applies the plan
     * highlight, makes links in tv3 clickable, and gives lnGroupPremium a background that matches
     * night mode.
     */
    @Override
    public final void setupViews(Bundle bundle) {
        AppPrefs appPrefs = this.sharedPref;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // A VIP user sees cslPremium and the purchase panel is hidden; everyone else sees the
        // reverse. Exactly one of the two is visible after this step.
        if (appPrefs.isVip()) {
            ConstraintLayout constraintLayout = ((ActivityPremiumBinding) getBinding()).cslPremium;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.cslPremium");
            constraintLayout.setVisibility(0);
            ConstraintLayout constraintLayout2 = ((ActivityPremiumBinding) getBinding()).cslPurchase;
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.cslPurchase");
            ViewUtils.gone(constraintLayout2);
        } else {
            ConstraintLayout constraintLayout3 = ((ActivityPremiumBinding) getBinding()).cslPremium;
            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.cslPremium");
            ViewUtils.gone(constraintLayout3);
            ConstraintLayout constraintLayout4 = ((ActivityPremiumBinding) getBinding()).cslPurchase;
            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.cslPurchase");
            constraintLayout4.setVisibility(0);
        }
        // A new adapter replaces any earlier one, and premiumFeatures is handed to it as its
        // items.
        this.premiumAdapter = new DocTypeAdapter();
        this.premiumAdapter.setItems(premiumFeatures);
        RecyclerView recyclerView = ((ActivityPremiumBinding) getBinding()).rvDocs;
        DocTypeAdapter docTypeAdapter2 = this.premiumAdapter;
        if (docTypeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("premiumAdapter");
            throw null;
        }
        recyclerView.setAdapter(docTypeAdapter2);
        // Applies the highlight for the current selectedPlan, which is 1 unless it was changed
        // before this call. After this, tv3 gets LinkMovementMethod so links in its text respond
        // to taps.
        updatePlanSelection();
        ((ActivityPremiumBinding) getBinding()).tv3.setMovementMethod(LinkMovementMethod.getInstance());
        // uiMode is masked with 48 (0x30, the night-mode bits) and compared with 32 (night yes).
        // For example, 33 & 48 = 32 picks the dark background, while 17 & 48 = 16 picks gray.
        View view = ((ActivityPremiumBinding) getBinding()).lnGroupPremium;
        Intrinsics.checkNotNullExpressionValue(view, "binding.lnGroupPremium");
        // Night mode gets the dark background
        if ((view.getResources().getConfiguration().uiMode & 48) == 32) {
            Context context = view.getContext();
            // The drawable is loaded through ContextCompat with the view's own context, so the
            // current theme applies.
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dark));
            return;
        }
        // Day mode and an undefined night mode (masked value 0) both get the gray background.
        Context context2 = view.getContext();
        view.setBackground(ContextCompat.getDrawable(context2, R.drawable.bg_gray));
    }

    /**
     * Marks the chosen plan row and its check icon as activated and clears the other pair. This
     * lets selectors in the layout's drawables show the choice.
     */
    public final void updatePlanSelection() {
        int i = this.selectedPlan;
        if (i != 1) {
            // selectedPlan 2 activates the second row and icon and deactivates the first.
            if (i == 2) {
                ((ActivityPremiumBinding) getBinding()).cslSelect2.setActivated(true);
                ((ActivityPremiumBinding) getBinding()).ivCheck2.setActivated(true);
                ((ActivityPremiumBinding) getBinding()).cslSelect1.setActivated(false);
                ((ActivityPremiumBinding) getBinding()).ivCheck1.setActivated(false);
                return;
            }
            // Any value other than 1 or 2 returns without changing either row, so the previous
            // highlight stays.
            return;
        }
        ((ActivityPremiumBinding) getBinding()).cslSelect1.setActivated(true);
        ((ActivityPremiumBinding) getBinding()).ivCheck1.setActivated(true);
        ((ActivityPremiumBinding) getBinding()).cslSelect2.setActivated(false);
        ((ActivityPremiumBinding) getBinding()).ivCheck2.setActivated(false);
    }

    /**
     * FailedInitDialog callback. It closes the screen instead of trying billing again.
     */
    @Override
    public final void onRetry() {
        finish();
    }

    /**
     * Holder for the way other screens open this activity.
     */
    public static final class Navigator {
        /**
         * Builds an explicit intent for PremiumActivity with no extras. Starting it is left to the
         * caller, and a null context fails the Kotlin parameter check.
         */
        public static Intent createIntent(FragmentActivity context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, PremiumActivity.class);
        }
    }

}
