/*
 * Offers a remove-ads purchase. setupViews registers a billing observer that finds the
 * "premium_user_annual" product and writes its formatted price into tvPrice. Clicking the price
 * area calls back to the host through RemoveAdsCallback. onAttach picks that callback from the
 * Activity context first and the parent fragment second, so with no matching host the price click
 * does nothing. billingRepository must be set before setupViews runs. ClickDispatcher, with code 1
 * and this dialog as target, handles the close button.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding.RemoveAdsBinding;
import billing.BillingObserver;
import billing.BillingRepository;
import billing.ProductDetails;
import extensions.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveAdsDialog extends HiltRemoveAdsDialog {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set in onAttach; null when neither the context nor the parent fragment implements
     * RemoveAdsCallback.
     */
    public RemoveAdsCallback callback;
    /**
     * Must be non-null when setupViews runs, otherwise that method throws
     * UninitializedPropertyAccessException; nothing in this class assigns it.
     */
    public BillingRepository billingRepository;

    /**
     * Host-side hook that RemoveAdsClickAction fires when the price area is clicked.
     */
    public interface RemoveAdsCallback {
        void onRemoveAdsClick();
    }

    /**
     * Reads nothing from the bundle or from getArguments().
     */
    @Override
    public void initArguments(Bundle bundle) {
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    /**
     * Adds a new observer on each call. Only onProductsLoaded changes the view; the other billing
     * events have no effect here.
     */
    @Override
    public void setupViews() {
        BillingRepository repository = this.billingRepository;
        if (repository != null) {
            repository.addObserver(new BillingObserver() {

                @Override 
                public void onBillingReady() {
                }

                @Override 
                public void onError() {
                }

                @Override 
                public void onItemAlreadyOwned() {
                }

                @Override 
                public void onUserCancelled() {
                }

                @Override 
                public void onPurchasesLoaded(ArrayList arrayList) {
                    Intrinsics.checkNotNullParameter(arrayList, "listPurchases");
                }

                @Override 
                public void onProductsLoaded(ArrayList arrayList) {
                    Intrinsics.checkNotNullParameter(arrayList, "listProductDetails");
                    // A linear search for the first product whose id equals "premium_user_annual".
                    // When none matches, next ends as null and tvPrice keeps its layout text. For
                    // a list of a monthly product followed by the annual one, the loop breaks on
                    // the second element and shows that element's price.
                    Iterator iterator = arrayList.iterator();
                    Object next;
                    while (true) {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                        if (Intrinsics.areEqual(((ProductDetails) next).getProductId(), "premium_user_annual")) {
                            break;
                        }
                    }

                    ProductDetails productInfo = (ProductDetails) next;
                    // With a duplicate id, only the first match's price is shown;
                    // getFormattedPrice is written as-is, with no formatting here.
                    if (productInfo != null) {
                        int defaultCode = RemoveAdsDialog.DEFAULT_CODE;
                        ((RemoveAdsBinding) RemoveAdsDialog.this.getBinding()).tvPrice.setText(productInfo.getFormattedPrice());
                    }
                }

                @Override 
                public void onPurchasesUpdated() {
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingRepository");
            throw null;
        }
    }

    @Override 
    public Object createBinding() {
        // Inflated with no parent and attachToRoot false.
        View view = getLayoutInflater().inflate(R.layout.dialog_remove_ads, null, false);

        // viewId tracks the id of the lookup in progress, so a null result names that view in the
        // exception below.
        int viewId = R.id.btn_close;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (frameLayout != null) {
            viewId = R.id.cslPrice;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslPrice);
            if (constraintLayout != null) {
                viewId = R.id.guideline10;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline10);
                if (guideline != null) {
                    viewId = R.id.ivMain;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMain);
                    if (imageView != null) {
                        viewId = R.id.ivNext;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivNext);
                        if (imageView2 != null) {
                            viewId = R.id.ivStar;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStar);
                            if (imageView3 != null) {
                                // The root is cast before the remaining lookups, so a root that is
                                // not a FrameLayout fails with ClassCastException rather than the
                                // missing-view error.
                                FrameLayout frameLayout2 = (FrameLayout) view;
                                viewId = R.id.tv2;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv2);
                                if (textView != null) {
                                    viewId = R.id.tvBuyNow;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvBuyNow);
                                    if (textView2 != null) {
                                        viewId = R.id.tvMain;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvMain);
                                        if (textView3 != null) {
                                            viewId = R.id.tvPrice;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrice);
                                            if (textView4 != null) {
                                                viewId = R.id.tvRecommend;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRecommend);
                                                if (textView5 != null) {
                                                    viewId = R.id.tvTitle;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                    if (textView6 != null) {
                                                        // Only the root, btn_close, cslPrice and tvPrice
                                                        // reach the binding, with the root given twice; the
                                                        // other views are only checked for presence.
                                                        return new RemoveAdsBinding(frameLayout2, frameLayout, constraintLayout, frameLayout2, textView4);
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
        // Reached only when a lookup returned null; the resource name of that id goes into the
        // message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * btnClose is handed to ClickDispatcher with code 1 and this dialog. cslPrice goes through
     * ViewUtils.setOnClick with RemoveAdsClickAction.
     */
    @Override 
    public void setupListeners() {
        RemoveAdsBinding removeAdsBinding = (RemoveAdsBinding) getBinding();
        removeAdsBinding.btnClose.setOnClickListener(new ClickDispatcher(1, this));
        ConstraintLayout constraintLayout = ((RemoveAdsBinding) getBinding()).cslPrice;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.cslPrice");
        ViewUtils.setOnClick(constraintLayout, new RemoveAdsClickAction());
    }

    /**
     * Click handler for the price area in Kotlin one-argument function form; invoke gets the
     * clicked View and returns Unit.
     */
    public final class RemoveAdsClickAction extends Lambda implements Function1 {
        public RemoveAdsClickAction() {
            super(1);
            
        }

        @Override 
        public Object invoke(Object obj) {
            // The View is only null-checked; the handler does not depend on which view was
            // clicked.
            Intrinsics.checkNotNullParameter((View) obj, "it");
            RemoveAdsDialog removeAdsDialog = RemoveAdsDialog.this;
            RemoveAdsCallback removeAdsCallback = removeAdsDialog.callback;
            // A null callback, when onAttach matched neither the context nor the parent fragment, makes this
            // click do nothing.
            if (removeAdsCallback != null) {
                removeAdsCallback.onRemoveAdsClick();
            }
            return Unit.INSTANCE;
        }
    }

    @Override 
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The Activity context is preferred; a failing cast throws ClassCastException, which sends
        // the lookup on to requireParentFragment().
        try {
            // If the context implements RemoveAdsCallback, the parent fragment is never consulted,
            // even when it implements RemoveAdsCallback too.
            this.callback = (RemoveAdsCallback) context;
        } catch (Exception unused) {
            try {
                // A missing parent (IllegalStateException) or a second ClassCastException is
                // only printed, so a mismatch never aborts onAttach.
                this.callback = (RemoveAdsCallback) requireParentFragment();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
