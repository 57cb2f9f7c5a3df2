/*
 * Wires Hilt into a BindingBottomSheet. On attach it first makes the Hilt context wrapper, then
 * exactly once per instance casts the generated component to Refresher and calls refresh(). From
 * then on getContext() returns the wrapper, inflation uses a Hilt-wrapped inflater, and ViewModels
 * come from a Hilt factory layered over the base one. The component manager is created on the
 * first generatedComponent() call and reused afterward. Subclasses may override onAttach(Context),
 * but injection depends on their calling super.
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

public abstract class HiltViewBindingFragmentWithComponent<T extends ViewBinding> extends BindingBottomSheet<T> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Lazily created under lock; volatile so readers outside the lock see it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Stays true once set, so refresh() is called at most once per instance, whichever onAttach
     * overload comes first.
     */
    public boolean injected = false;
    public boolean contextInjected;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
        // A wrapper from an earlier attach must belong to the same activity, otherwise this
        // throws; with no wrapper the check passes.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Member injection runs only once per instance.
        if (!injected) {
            injected = true;
            Refresher refresher = (Refresher) generatedComponent();
            // The cast fails with ClassCastException unless this instance is a PrintGuideDialog.
            PrintGuideDialog printGuideDialog = (PrintGuideDialog) this;
            refresher.refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            Refresher refresher = (Refresher) generatedComponent();
            PrintGuideDialog printGuideDialog = (PrintGuideDialog) this;
            refresher.refresh();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Null is returned only while neither a base context nor a wrapper has appeared.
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
