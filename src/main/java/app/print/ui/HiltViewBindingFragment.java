/*
 * Adds Hilt injection to a BindingBottomSheet. Attaching creates the Hilt context wrapper and
 * then, once per instance, casts the generated component to FragmentComponent and calls inject().
 * getContext() returns that same wrapper, layout inflation uses a Hilt-wrapped inflater, and the
 * default ViewModel factory goes through Hilt. generatedComponent() lazily creates a single
 * component manager shared by all later calls. onAttach(Context) stays overridable;
 * SortFilterDialogFragment overrides it and calls super first, so this injection still happens.
 */
package app.print.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BindingBottomSheet;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltViewBindingFragment<T extends ViewBinding> extends BindingBottomSheet<T> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Assigned at most once, inside the synchronized block of generatedComponent(); volatile so
     * the unlocked read sees a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Guards injection: it is set before inject() runs, so a later call of either onAttach
     * overload skips it.
     */
    public boolean injected = false;
    public boolean contextInjected;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
        // Passes on first attach; later it throws if the existing wrapper belongs to another
        // activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Member injection runs only once per instance.
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Throws ClassCastException unless this instance is a SortFilterDialogFragment.
            SortFilterDialogFragment fragment = (SortFilterDialogFragment) this;
            component.inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            SortFilterDialogFragment fragment = (SortFilterDialogFragment) this;
            component.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper tied to this fragment instead of the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContextWrapper;
    }

    // Creates the Hilt context wrapper the first time it is needed.
    public final void ensureContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            contextInjected = true;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice so the lock is only taken while the manager is still unset.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
