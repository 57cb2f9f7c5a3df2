/*
 * Builds the discount dialog's view binding, failing with the name of the first required view that
 * is missing, then wires its close and buy buttons to handlers built with code 0. setupViews
 * registers a billing observer that fills the two price fields and marks the user as VIP on a
 * purchase or an already-owned item. The same observer shows FailedInitDialog on errors.
 * initArguments loads the remaining time, flags the event as shown and starts a one-second
 * countdown. The countdown writes hours, minutes and seconds into the binding and, when it ends,
 * dismisses the dialog through a lifecycle-scoped coroutine. The observer callbacks and timer
 * ticks read views through getBinding cast to DialogDiscountBinding, so they assume that binding
 * still exists when they fire.
 */
package app.dialog;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentUi;

import appsettings.AppPrefs;
import billing.BillingObserver;
import billing.BillingRepository;
import billing.ProductDetails;
import binding.DialogDiscountBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;
import extensions.SharedPrefsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Discount offer dialog. It shows the regular annual price next to the discounted one, plus a
 * countdown, and closes itself when the countdown ends. sharedPref and billingRepository must be
 * assigned before setupViews and initArguments run. Otherwise each of those throws Kotlin's
 * uninitialized-property exception.
 */
public final class DiscountDialog extends HiltBaseFragmentU implements ExitPurchaseDialogFragment.GotItListener, FailedInitDialog.Callback
{
    public static final int DEFAULT_ID = 0;
    /**
     * Preference store behind the VIP flag, the stored countdown and the event-shown flag; every
     * use throws if it was never assigned.
     */
    public AppPrefs sharedPref;
    /**
     * Source of billing callbacks; setupViews throws if it is still null.
     */
    public BillingRepository billingRepository;
    /**
     * Time left on the offer in milliseconds; set from preferences in initArguments and used as
     * the timer's starting duration.
     */
    public long countDownMillis;

    @Override
    public final boolean isFullHeight()
    {
        return false;
    }

    /**
     * onGotIt and onRetry have empty bodies, so a retry from FailedInitDialog reloads no products
     * and registers no new observer.
     */
    @Override
    public final void onGotIt()
    {
    }

    @Override
    public final void onRetry()
    {
    }

    @Override
    public final Object createBinding()
    {
        // Inflated without a parent, so the layout's own top element becomes the binding root.
        View view = getLayoutInflater().inflate(R.layout.dialog_discount, null, false);
        // viewId always holds the id currently being looked up, so when a lookup fails the
        // exception at the end names exactly that view.
        int viewId = R.id.btnBuy;
        RelativeLayout btnBuy = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btnBuy);
        if(btnBuy != null)
        {
            viewId = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_close);
            if(btnClose != null)
            {
                viewId = R.id.constraintLayout;
                // constraintLayout, cslGroupPrice, cslGroupTime, ftBackground and several text
                // views are checked for presence but not kept; the layout must still contain them
                // or binding fails.
                if((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout) != null)
                {
                    viewId = R.id.cslGroupPrice;
                    if((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslGroupPrice) != null)
                    {
                        viewId = R.id.cslGroupTime;
                        if((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslGroupTime) != null)
                        {
                            viewId = R.id.ftBackground;
                            if((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ftBackground) != null)
                            {
                                viewId = R.id.guideline1;
                                View guideline1 = ViewBindings.findChildViewById(view, R.id.guideline1);
                                if(guideline1 != null)
                                {
                                    viewId = R.id.iv1;
                                    if((ImageView) ViewBindings.findChildViewById(view, R.id.iv1) != null)
                                    {
                                        viewId = R.id.lnText;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.lnText) != null)
                                        {
                                            viewId = R.id.rlGroupPrice;
                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlGroupPrice) != null)
                                            {
                                                // The cast assumes the inflated layout's top element
                                                // is a ConstraintLayout; a different root type
                                                // throws ClassCastException here rather than the
                                                // missing-view error.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                viewId = R.id.tvBuy;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvBuy) != null)
                                                {
                                                    viewId = R.id.tvCurrentPrice;
                                                    TextView tvCurrentPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrentPrice);
                                                    if (tvCurrentPrice != null) {
                                                        viewId = R.id.tvExpire;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvExpire) != null) {
                                                            viewId = R.id.tvHour;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvHour) != null) {
                                                                viewId = R.id.tvHourInput;
                                                                TextView tvHourInput = (TextView) ViewBindings.findChildViewById(view, R.id.tvHourInput);
                                                                if (tvHourInput != null) {
                                                                    viewId = R.id.tvLimit;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvLimit) != null) {
                                                                        viewId = R.id.tvMinutes;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvMinutes) != null) {
                                                                            viewId = R.id.tvMinutesInput;
                                                                            TextView tvMinutesInput = (TextView) ViewBindings.findChildViewById(view, R.id.tvMinutesInput);
                                                                            if (tvMinutesInput != null) {
                                                                                viewId = R.id.tvPrePrice;
                                                                                TextView tvPrePrice = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrePrice);
                                                                                if (tvPrePrice != null) {
                                                                                    viewId = R.id.tvSecond;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvSecond) != null) {
                                                                                        viewId = R.id.tvSecondInput;
                                                                                        TextView tvSecondInput = (TextView) ViewBindings.findChildViewById(view, R.id.tvSecondInput);
                                                                                        if (tvSecondInput != null) {
                                                                                            viewId = R.id.viewDrud;
                                                                                            View viewDrud = ViewBindings.findChildViewById(view, R.id.viewDrud);
                                                                                            if (viewDrud != null) {
                                                                                                viewId = R.id.viewMid;
                                                                                                View viewMid = ViewBindings.findChildViewById(view, R.id.viewMid);
                                                                                                if (viewMid != null) {
                                                                                                    // Only the views the dialog later touches go into
                                                                                                    // the binding, with the root first.
                                                                                                    return new DialogDiscountBinding(root, btnBuy, btnClose, guideline1, tvCurrentPrice, tvHourInput, tvMinutesInput, tvPrePrice,
                                                                                                            tvSecondInput, viewDrud, viewMid);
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
        // Reached only after some lookup returned null; for example, if tvExpire is missing,
        // viewId still equals R.id.tvExpire and the message carries that id's full resource name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners()
    {
        DialogDiscountBinding binding = (DialogDiscountBinding) getBinding();
        // The close and buy buttons get different handler classes, each built with code 0 and this
        // dialog as target.
        ClickHandler2 clickHandler2 = new ClickHandler2(0, this);
        binding.btnClose.setOnClickListener(clickHandler2);
        DialogDiscountBinding binding1 = (DialogDiscountBinding) getBinding();
        MainClickHandler mainClickHandler = new MainClickHandler(0, this);
        binding1.btnBuy.setOnClickListener(mainClickHandler);
    }

    @Override
    public final void setupViews()
    {
        // One observer is registered per setupViews call, and all its callbacks act on this dialog
        // instance.
        BillingRepository repository = billingRepository;
        if (repository != null) {
            repository.addObserver(new BillingObserver() {
                @Override
                public final void onItemAlreadyOwned() {
                    // A restored purchase marks the user premium just like a new purchase. Unlike
                    // onPurchasesUpdated, it starts no follow-up.
                    AppPrefs appPrefs = sharedPref;
                    if (appPrefs != null) {
                        appPrefs.setVip(true);
                    } else {
                        // Reached when sharedPref was never assigned; the VIP flag is then not
                        // written.
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                }

                @Override
                public final void onProductsLoaded(ArrayList listProductDetails) {
                    // Throws a Kotlin null-pointer exception if the repository passes a null list.
                    Intrinsics.checkNotNullParameter(listProductDetails, "listProductDetails");
                    // Pick the regular annual product and the discounted one to show both prices.
                    Iterator it = listProductDetails.iterator();
                    Object obj;
                    // Linear search that stops at the first product whose id is exactly
                    // "premium_user_annual", or ends with null when none matches.
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        Object next = it.next();
                        if (Intrinsics.areEqual(((ProductDetails) next).getProductId(), "premium_user_annual")) {
                            obj = next;
                            break;
                        }
                    }
                    ProductDetails annualProduct = (ProductDetails) obj;
                    // Same search for "premium_discount_25", using a fresh iterator over the whole
                    // list.
                    Iterator it2 = listProductDetails.iterator();
                    Object next2;
                    while (true) {
                        if (!it2.hasNext()) {
                            next2 = null;
                            break;
                        }
                        Object it3 = it2.next();
                        if (Intrinsics.areEqual(((ProductDetails) it3).getProductId(), "premium_discount_25")) {
                            next2 = it3;
                            break;
                        }
                    }
                    ProductDetails discountProduct = (ProductDetails) next2;
                    int i = DEFAULT_ID;
                    DialogDiscountBinding binding = (DialogDiscountBinding) getBinding();
                    // A missing product passes null, which TextView shows as empty text, so either
                    // price can be blank while the other is shown.
                    binding.tvPrePrice.setText(annualProduct != null ? annualProduct.getFormattedPrice() : null);
                    DialogDiscountBinding binding1 = (DialogDiscountBinding) getBinding();
                    binding1.tvCurrentPrice.setText(discountProduct != null ? discountProduct.getFormattedPrice() : null);
                }

                @Override
                public final void onError() {
                    int code = FailedInitDialog.DEFAULT_CODE;
                    FailedInitDialog failedInitDialog = new FailedInitDialog();
                    // FailedInitDialog is shown over this dialog; its retry ends in the empty
                    // onRetry above.
                    FragmentUi.showDialog(DiscountDialog.this, failedInitDialog);
                }

                @Override
                public final void onPurchasesUpdated() {
                    // A purchase update is treated as success without inspecting its contents, and
                    // the VIP flag is written before the follow-up coroutine is launched.
                    AppPrefs appPrefs = sharedPref;
                    if (appPrefs != null) {
                        appPrefs.setVip(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                        throw null;
                    }
                    // BillingSuccessContinuation runs in the dialog's lifecycle scope and only
                    // starts once the lifecycle has reached at least CREATED.
                    LifecycleOwnerKt.getLifecycleScope(DiscountDialog.this).launchWhenCreated(new BillingSuccessContinuation(DiscountDialog.this, null));
                }

                @Override
                public final void onPurchasesLoaded(ArrayList listPurchases) {
                    // The purchase list is null-checked but not otherwise read.
                    Intrinsics.checkNotNullParameter(listPurchases, "listPurchases");
                }

                // Cancellation and billing-ready events change nothing on screen.
                @Override
                public final void onUserCancelled() {
                }

                @Override
                public final void onBillingReady() {
                }
            });
        } else {
            // Reached when billingRepository was never assigned; no observer is registered.
            Intrinsics.throwUninitializedPropertyAccessException("billingRepository");
            throw null;
        }
    }

    @Override
    public final void initArguments(Bundle savedInstanceState)
    {
        // Both preference reads go through the same unassigned-property check; a failure throws
        // before the event flag or the timer are touched.
        AppPrefs appPrefs = sharedPref;
        if (appPrefs != null) {
            // The remaining offer time is read from the stored "count_down_event" value on every
            // initArguments call.
            countDownMillis = SharedPrefsKt.getLongPref(appPrefs.prefs, "count_down_event");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        AppPrefs appPrefs2 = sharedPref;
        if (appPrefs2 != null) {
            // The shown flag is written before the timer starts, whether or not the stored time is
            // positive.
            SharedPrefsKt.putBooleanPref(appPrefs2.prefs, "event_showed", true);
            // Copied into a final local so the anonymous timer captures a fixed start value.
            final long millis = countDownMillis;
            // Ticks every 1000 ms; a stored value of zero or less makes start call onFinish at
            // once, so the dialog closes without showing a countdown.
            new CountDownTimer(millis, 1000L) {
                @Override
                public final void onTick(long millisUntilFinished) {
                    int i = DEFAULT_ID;
                    DialogDiscountBinding binding = (DialogDiscountBinding) getBinding();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    // Each field is the unit total modulo 60 with no zero padding; for 3,725,000
                    // ms left this gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5.
                    binding.tvHourInput.setText(String.valueOf(timeUnit.toHours(millisUntilFinished) % 60));
                    DialogDiscountBinding binding2 = (DialogDiscountBinding) getBinding();
                    binding2.tvMinutesInput.setText(String.valueOf(timeUnit.toMinutes(millisUntilFinished) % 60));
                    DialogDiscountBinding binding3 = (DialogDiscountBinding) getBinding();
                    binding3.tvSecondInput.setText(String.valueOf(timeUnit.toSeconds(millisUntilFinished) % 60));
                }

                @Override
                public final void onFinish() {
                    // Dismissal runs in a coroutine tied to the dialog's lifecycle, so it waits
                    // until the lifecycle is at least CREATED instead of dismissing directly from
                    // the timer callback.
                    LifecycleOwnerKt.getLifecycleScope(DiscountDialog.this).launchWhenCreated(new DismissDiscountCoroutine(DiscountDialog.this, null));
                }
            }.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
    }

}
