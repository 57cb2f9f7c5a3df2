/*
 * Dialog fragment base that inflates its view binding in onCreateView and runs the BindingScreen
 * hooks initArguments, setupViews and setupListeners in onViewCreated. It sizes the window in
 * onStart. The window gets a transparent background and full width, with full height when
 * isFullHeight returns true and content height otherwise. show skips adding a second copy under
 * the same tag.
 */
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
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingDialogFragment<T extends ViewBinding> extends DialogFragment implements BindingScreen<T> {

    public T binding;

    /**
     * Always true here. Subclasses change the height mode by overriding isFullHeight, which
     * onStart reads each time it runs.
     */
    public final boolean fullHeight;

    public BindingDialogFragment() {
        fullHeight = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (T) createBinding();
        return getBinding().getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (isFullHeight()) {
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height; in the branch below, -2 is
                // WRAP_CONTENT for the height.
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        initArguments(savedInstanceState);
        setupViews();
        setupListeners();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Shows the dialog only when no fragment with this tag is present yet.
        if (manager.findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            // show(FragmentTransaction, String) adds this fragment under the tag and commits the
            // transaction.
            show(transaction, tag);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    public final T getBinding() {
        T t = this.binding;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public boolean isFullHeight() {
        return fullHeight;
    }
}
