/*
 * Presents a reward dialog that shows how many reward uses remain and offers a watch action and a
 * buy action. initArguments reads the remaining count from the injected AppPrefs. When the count
 * is positive, CountDownCallback updates the watch button text each second for five seconds and
 * then clicks the button itself. The watch click launches ConfirmRewardCoroutine on the lifecycle
 * scope, which dismisses the dialog and notifies the RewardListener found in onAttach. onDismiss
 * cancels the countdown so a pending finish cannot fire a click after the dialog closes.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvozo.pdfreader.pdfviewer.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import appsettings.AppPrefs;
import app.binding.RewardDialogBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import extensions.ViewUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import listeners.NextClickListener;
import model.UserReward;

public final class RewardDialogFragment extends HiltRewardDialogFragment<RewardDialogBinding> {


    /**
     * Set in onAttach from the host activity or parent fragment. It stays null when neither
     * implements RewardListener, and ConfirmRewardCoroutine then skips the callback.
     */
    public RewardDialogFragment.RewardListener rewardListener;

    /**
     * Injected; initArguments reads the UserReward record from it.
     */
    @Inject
    public AppPrefs sharedPref;

    /**
     * Created only when the remaining count is positive, so it is null otherwise, which is why
     * onDismiss checks for null.
     */
    public RewardDialogFragment.CountDownCallback countDownTimer;


    @Override
    public final RewardDialogBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_reward, null, false);
        // missingId is set to each view before its lookup, so a null result reports the first
        // missing view.
        int missingId = R.id.btnBuy;
        TextView btnBuy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnBuy);
        if (btnBuy != null) {
            missingId = R.id.btn_close;
            FrameLayout btnClose = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                missingId = R.id.layout_img;
                // layout_img, layout_price and tev_remove are only checked to exist and are not
                // stored in the binding.
                if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_img) != null) {
                    missingId = R.id.layout_price;
                    if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layout_price) != null) {
                        FrameLayout root = (FrameLayout) view;
                        missingId = R.id.tev_remove;
                        if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tev_remove) != null) {
                            missingId = R.id.tv1;
                            TextView tv1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv1);
                            if (tv1 != null) {
                                missingId = R.id.tvComeback;
                                TextView tvComeback = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvComeback);
                                if (tvComeback != null) {
                                    missingId = R.id.tvInputTime;
                                    TextView tvInputTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvInputTime);
                                    if (tvInputTime != null) {
                                        missingId = R.id.tvWatch;
                                        TextView tvWatch = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvWatch);
                                        if (tvWatch != null) {
                                            // The root FrameLayout fills two constructor slots of
                                            // the binding.
                                            return new RewardDialogBinding(root, btnBuy, btnClose, root, tv1, tvComeback,
                                                    tvInputTime, tvWatch);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void setupViews() {}


    @Override
    public final void setupListeners() {

        TextView tvWatch = getBinding().tvWatch;
        final class WatchClick extends Lambda implements Function1 {

            WatchClick()
            {
                super(1);
            }

            @Override
            public final Object invoke(Object p1)
            {
                // The coroutine passed here serves only as a template: the runtime calls create
                // with its own completion, so the null completion is never resumed.
                // launchWhenCreated runs it once the lifecycle is at least CREATED.
                LifecycleOwnerKt.getLifecycleScope(RewardDialogFragment.this).launchWhenCreated(new ConfirmRewardCoroutine(RewardDialogFragment.this, null));
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClick(tvWatch, new WatchClick());

        TextView btnBuy = getBinding().btnBuy;
        final class BuyClick extends Lambda implements Function1 {

            BuyClick()
            {
                super(1);
            }

            @Override
            public final Object invoke(Object p1)
            {
                // Same launch pattern as the watch action, with RewardDismissCoroutine as the
                // body.
                LifecycleOwnerKt.getLifecycleScope(RewardDialogFragment.this).launchWhenCreated(new RewardDismissCoroutine(RewardDialogFragment.this, null));
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClick(btnBuy, new BuyClick());
        getBinding().btnClose.setOnClickListener(new NextClickListener(2, this));
    }


    @Override
    public final void initArguments(Bundle savedInstanceState) {
        TextView tv1 = getBinding().tv1;
        ViewUtils.applyRootStyle(tv1, 0, 0, 7);
        AppPrefs appPrefs = sharedPref;
        Integer usingReward = null;
        UserReward rewardState = appPrefs.getUserReward();
        int stringRes;
        // Only a stored record with exactly 0 uses picks the red text. A missing record or any
        // other count, negative included, picks the green one.
        boolean noRewardLeft = rewardState != null && rewardState.countUsingReward == 0;

        if (noRewardLeft)
        {
            stringRes = R.string.s_time_remaining_red;
        }
        else
        {
            stringRes = R.string.s_time_remaining_green;
        }
        RewardDialogBinding binding = getBinding();
        // The count, or null when there is no record, is the format argument of the chosen string,
        // and the result is then parsed as HTML.
        String text = getString(stringRes, rewardState != null ? Integer.valueOf(rewardState.countUsingReward) : null);
        Spanned textSpanned;
        // API 24 and above take a flags argument, with 0 as the legacy mode; older versions only
        // have the single-argument form.
        if (Build.VERSION.SDK_INT >= 24)
        {
            textSpanned = Html.fromHtml(text, 0);
        }
        else
        {
            textSpanned = Html.fromHtml(text);
        }
        binding.tvInputTime.setText(textSpanned);

        if (rewardState != null)
        {
            usingReward = rewardState.countUsingReward;
        }

        // A count of 0 or less disables the watch action. The red/green choice above tests for
        // exactly 0, so a negative count gets green text but still a disabled button.
        if (usingReward <= 0)
        {

            TextView tvComeback = getBinding().tvComeback;
            tvComeback.setVisibility(View.VISIBLE);
            getBinding().tvWatch.setAlpha(0.3F);
            getBinding().tvWatch.setEnabled(false);
        }
        else
        {
            TextView tvComeback = getBinding().tvComeback;
            // INVISIBLE rather than GONE keeps the text's space in the layout, so the dialog keeps
            // the same size in both states.
            tvComeback.setVisibility(View.INVISIBLE);
            getBinding().tvWatch.setAlpha(1.0F);
            getBinding().tvWatch.setEnabled(true);

            // Runs for five seconds with a tick each second. onFinish clicks the watch button,
            // which is enabled on this branch.
            countDownTimer = new CountDownCallback(5000L, 1000L);
            countDownTimer.start();
        }
    }


    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // The activity is used if it implements RewardListener; otherwise getParentFragment() is tried. If
        // neither does, rewardListener stays null on first attach and reward callbacks are
        // skipped.
        Object currentParentFragment = requireActivity();

        if (currentParentFragment instanceof RewardDialogFragment.RewardListener)
        {
            rewardListener = (RewardDialogFragment.RewardListener) currentParentFragment;
        }
        else
        {
            currentParentFragment = getParentFragment();

            if (currentParentFragment instanceof RewardDialogFragment.RewardListener)
            {
                rewardListener = (RewardDialogFragment.RewardListener) currentParentFragment;
            }
        }
    }


    @Override
    public final boolean isFullHeight()
    {
        return false;
    }


    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        // Cancelling before the base dismissal stops a later onFinish from clicking the watch
        // button on a closed dialog.
        RewardDialogFragment.CountDownCallback temp = countDownTimer;

        if (temp != null)
        {
            temp.cancel();
        }
        super.onDismiss(dialog);
    }


    // Counts down before the reward ad starts, then triggers the watch button.
    public final class CountDownCallback extends CountDownTimer {

        public CountDownCallback(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public final void onFinish()
        {
            // As with a user tap, this fires whatever click handling setupListeners installed on
            // tvWatch.
            getBinding().tvWatch.performClick();
        }

        @Override
        public final void onTick(long millisUntilFinished)
        {
            RewardDialogBinding binding = getBinding();
            String text = getString(R.string.ad_in_start_s,
                    String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
            binding.tvWatch.setText(text);
        }
    }


    /**
     * Only dismisses the fragment, with no listener call. create and invoke follow the same
     * pattern as ConfirmRewardCoroutine.
     */
    @DebugMetadata(
            c = "com.torvozo.ui.dialog.RewardDialogFragment$initListener$3$1",
            f = "RewardDialogFragment.kt",
            l = {},
            m = "invokeSuspend"
    )
    public static final class DismissDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


        public final RewardDialogFragment fragment;

        public DismissDialogCoroutine(
                RewardDialogFragment fragment,
                Continuation completion)
        {
            super(2, completion);
            this.fragment = fragment;
        }

        @Override
        public final Object invokeSuspend(Object result)
        {
            kotlin.ResultKt.throwOnFailure(result);
            fragment.dismiss();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion)
        {
            return (Continuation<Unit>) (Continuation) new DismissDialogCoroutine(fragment, (Continuation) completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2)
        {
            return ((RewardDialogFragment.DismissDialogCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }


    /**
     * Implemented by the host activity or parent fragment to receive reward outcomes.
     * onRewardGranted is called after the dialog is dismissed from the watch action.
     */
    public interface RewardListener {

        void onRewardGranted();

        void onRewardDismissed();
    }


    public static final int INITIAL_STATE = 0;

}
