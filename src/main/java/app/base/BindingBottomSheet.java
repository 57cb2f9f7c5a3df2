/*
 * Bottom sheet base that inflates its view binding in onCreateView. In onViewCreated it styles the
 * root, then runs the BindingScreen hooks initArguments, setupViews and setupListeners in that
 * order. attachContainer stores a container and installs a show listener carrying the current
 * screen height. onConfigurationChanged repeats that for the stored container, so the height
 * follows rotation. getBinding throws until onCreateView has run.
 */
package app.base;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvozo.pdfreader.pdfviewer.R;

import extensions.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingBottomSheet<T extends ViewBinding> extends BottomSheetDialogFragment implements BindingScreen<T> {

    public T binding;

    /**
     * Null until attachContainer is called; while it is null, onConfigurationChanged only calls
     * the superclass.
     */
    public ViewGroup container;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (T) createBinding();
        return getBinding().getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewUtils.applyRootStyle(root, R.color.primary8, 0, 2);
        initArguments(savedInstanceState);
        setupViews();
        setupListeners();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            attachContainer(viewGroup);
        }
    }

    // Remembers the container and sizes the dialog to the screen height once it is shown.
    public final void attachContainer(ViewGroup container) {
        try {
            this.container = container;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Height in pixels of the default display as read at this call. The listener keeps
            // this value, so a later size change needs another call.
            int screenHeight = displayMetrics.heightPixels;
            Dialog dialog = getDialog();
            // With no dialog at call time, no listener is set and the height is not applied.
            if (dialog != null) {
                dialog.setOnShowListener(new DialogHeightListener(this, screenHeight));
            }
        } catch (Exception exception) {
            // Failures, such as requireActivity throwing when the sheet is not attached, are
            // printed and swallowed, so the caller sees no error.
            exception.printStackTrace();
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
        // Raises Kotlin's UninitializedPropertyAccessException, so the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
