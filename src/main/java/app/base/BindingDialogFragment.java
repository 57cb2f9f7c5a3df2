package app.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base dialog fragment with the same setup order as BindingBottomSheet, without the root styling.
 */
public abstract class BindingDialogFragment<T extends ViewBinding> extends DialogFragment implements BindingScreen<T> {

    public T binding;

    public final boolean fullHeight;

    public BindingDialogFragment() {
        // Always true here. A subclass can change the height only by overriding isFullHeight.
        fullHeight = true;
    }

    @Override
    public final View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        this.binding = (T) createBinding();
        return getBinding().getRoot();
    }

    @Override
    public final void Y() {
        super.Y();
        Dialog dialog = this.C0;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Color 0 has alpha 0, so the window background is fully transparent and only the
            // binding's layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (isFullHeight()) {
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height. The -2 below is WRAP_CONTENT for
                // the height only.
                window.setLayout(-1, -1);
                return;
            }
            return;
        }
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    @Override
    public final void a0(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        initArguments(savedInstanceState);
        setupViews();
        setupListeners();
    }

    @Override
    public final void q0(FragmentManager manager, String tag) {
        Intrinsics.f(manager, "manager");
        // Shows the dialog only when no fragment with this tag is present yet.
        if (manager.D(tag) == null) {
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
            this.E0 = false;
            this.F0 = true;
            transaction.h(0, this, tag, 1);
            this.D0 = false;
            this.z0 = transaction.f(false);
        }
    }

    @Override
    public final void S() {
        super.S();
    }

    public final T getBinding() {
        T t = this.binding;
        if (t != null) {
            return t;
        }
        // getBinding never returns null. Without a binding it throws instead.
        Intrinsics.k("binding");
        throw null;
    }

    public boolean isFullHeight() {
        return fullHeight;
    }
}
