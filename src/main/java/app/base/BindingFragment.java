/*
 * Fragment base that inflates its view binding in onCreateView. In onViewCreated it creates a
 * loading dialog, registers with EventBus if asked, styles the root, and runs initArguments,
 * setupViews and setupListeners in that order. onDestroyView undoes the registration and dismisses
 * the loading dialog before the view goes away. setBackClickAction binds one action to a view
 * click and to the system back press for the view's lifetime. started tracks whether the fragment
 * has paused since its last resume.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import ui.dialog.LoadingDialog;

import extensions.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public abstract class BindingFragment<T extends ViewBinding> extends Fragment implements BindingScreen<T> {

    /**
     * Created anew in each onViewCreated, using the fragment's context.
     */
    public LoadingDialog dialogLoading;

    public T binding;

    public boolean started;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (T) createBinding();
        return getBinding().getRoot();
    }

    @Override
    public final void onDestroyView() {
        if (usesEventBus()) {
            // Registering in onViewCreated and unregistering here both depend on usesEventBus, so its result
            // must not change between the two calls.
            EventBus.getDefault().unregister(this);
        }
        LoadingDialog loadingDialog = this.dialogLoading;
        if (loadingDialog != null) {
            // dialogLoading is set only in onViewCreated, so reaching this point before onViewCreated has run throws.
            loadingDialog.dismissLoading();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogLoading");
            throw null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // started is true from onPause until the next onResume.
        this.started = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.started = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Created before the hooks run, so it already exists inside initArguments, setupViews and
        // setupListeners.
        this.dialogLoading = new LoadingDialog(requireContext());
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewUtils.applyRootStyle(root, 0, 0, 3);
        initArguments(savedInstanceState);
        setupViews();
        setupListeners();
    }

    // Runs the action on a click of the given view and on the system back press.
    public final void setBackClickAction(FrameLayout container, Function0<Unit> onBack) {
        if (container != null) {
            // ClickDispatcher receives onBack; a null container leaves only the back-press route.
            container.setOnClickListener(new ClickDispatcher(0, onBack));
        }
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwnerLiveData().getValue();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Tying the callback to the view's lifecycle owner removes it when the view is destroyed,
        // so a recreated view needs a new call.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new BackPressCallback(onBack));
    }

    public final T getBinding() {
        T t = this.binding;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Subclasses return true to have onViewCreated register this object with the default EventBus
     * and onDestroyView unregister it.
     */
    public boolean usesEventBus() {
        return false;
    }
}
