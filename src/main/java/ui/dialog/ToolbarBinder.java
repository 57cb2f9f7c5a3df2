/*
 * Holds a toolbar view binding with its context and applies styling and behaviour to them.
 * setupBinding must run first, because showText and attachBackHandler throw
 * UninitializedPropertyAccessException while binding, or context for showText, is still null.
 * attachBackHandler routes both the back icon click and the system back press to one function, and
 * showText switches the toolbar to a title-only look with white text.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ToolbarBinding;

import com.torvozo.pdfreader.pdfviewer.R;

import extensions.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarBinder {
    public ToolbarBinding binding;
    public Context context;

    /**
     * Static helper that takes the binder explicitly; each step rereads binder.binding and checks
     * it again.
     */
    public static void showText(ToolbarBinder binder, String text) {
        ToolbarBinding binding = binder.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            View button = binding.ivButton;
            Intrinsics.checkNotNullExpressionValue(button, "binding.ivButton");
            // INVISIBLE hides the button but keeps its layout space, unlike GONE.
            button.setVisibility(View.INVISIBLE);
            binding = binder.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                // A percent of 1.0 moves the guideline to the far end of its parent along its
                // orientation.
                binding.guideline.setGuidelinePercent(1.0F);
                binding = binder.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.titleText.setText((CharSequence) text);
                    binding = binder.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        TextView titleText = binding.titleText;
                        Context context = binder.context;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }

                        // The color is resolved on each call from the context stored by
                        // setupBinding.
                        int color = ContextCompat.getColor(context, R.color.white);
                        titleText.setTextColor(color);
                    }
                }
            }
        }
    }

    /**
     * The same function is wrapped twice, in a ClickHandler with action 0 for the back icon and in
     * an enabled BackPressCallback for the dispatcher, so both paths run identical code.
     */
    public final void attachBackHandler(ComponentActivity fragmentActivity, LifecycleOwner owner, Function0<Unit> onBack) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        ToolbarBinding binding = this.binding;
        if (binding != null) {
            binding.ivBack.setOnClickListener(new ClickHandler(0, onBack));
            // With a null owner only the icon click is wired; with an owner, the dispatcher
            // removes the callback when that owner's lifecycle is destroyed.
            if (owner != null) {
                fragmentActivity.getOnBackPressedDispatcher().addCallback(owner, new BackPressCallback(onBack));
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only context is null-checked; a null binding fails with NullPointerException at its first
     * field access below. Both views get the same applyRootStyle arguments.
     */
    public final void setupBinding(ToolbarBinding binding, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.binding = binding;
        this.context = context;
        FrameLayout back = binding.ivBack;
        Intrinsics.checkNotNullExpressionValue(back, "binding.ivBack");
        ViewUtils.applyRootStyle(back, R.color.main_color, 0, 6);
        // The field was just assigned from a binding already dereferenced above, so the throw
        // branch is not taken on this path.
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            ViewUtils.applyRootStyle(root, R.color.main_color, 0, 6);
        }
    }
}
