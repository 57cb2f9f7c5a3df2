/*
 * Connects a binding dialog fragment to Hilt by hand. It wraps the base context once and builds a
 * single FragmentComponentManager lazily. On the first attach it casts the generated component to
 * DismissCallback and calls onDismissed. Both onAttach overloads do the same work, and the
 * Activity one first checks that a repeat attach comes from the same activity. getContext and the
 * layout inflater hand out the wrapper, and the view-model factory goes through Hilt's fragment
 * factory.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseDialogFragment<T extends androidx.viewbinding.ViewBinding>
        extends BindingDialogFragment<T>
        implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Kept from the first creation; initContextWrapper never replaces a non-null wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Once true, getContext returns the wrapper even after the base context goes null.
     */
    public boolean contextInitialized;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Ensures the component call runs once per instance, however often the fragment attaches.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when it belongs to the attaching activity;
        // otherwise it throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DismissCallback) generatedComponent()).onDismissed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DismissCallback) generatedComponent()).onDismissed();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context built around this fragment instead of the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: the outer check skips the lock once the
        // manager is built, and the inner one stops two threads from making two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            this.contextInitialized = true;
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach there is nothing to wrap, so null is returned instead of a wrapper
        // built around null.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed through DefaultViewModelFactories.getFragmentFactory instead of being returned
        // directly.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
