/*
 * Adds Hilt dependency injection to a BindingFragment. Attaching runs a one-time injection step,
 * the fragment's context and layout inflater are swapped for Hilt context wrappers, and the
 * default ViewModel factory is routed through Hilt. Both onAttach overloads call ensureContext()
 * before injecting, so the wrapper exists once attach finishes. generatedComponent() lazily builds
 * the one component manager that later calls reuse. Both onAttach overloads are final here, so
 * subclasses cannot change this attach order.
 */
package app.print.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentNoBinding<T extends ViewBinding> extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Written at most once, under lock, by generatedComponent(); volatile so a thread that sees it
     * non-null also sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Set before the injection call, so whichever onAttach overload runs second skips injection.
     */
    public boolean injected = false;
    /**
     * Becomes true once the wrapper is created and never resets, so getContext() keeps returning
     * the wrapper after the base context is gone.
     */
    public boolean contextInjected;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
        // Fails when a wrapper from an earlier attach belongs to a different activity; on first
        // attach the wrapper is null and the check passes.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Member injection runs only once per instance.
        if (!injected) {
            injected = true;
            Action action = (Action) generatedComponent();
            // The cast throws ClassCastException unless this instance is a HintPageFragment.
            HintPageFragment fragment = (HintPageFragment) this;
            action.perform();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            Action action = (Action) generatedComponent();
            HintPageFragment fragment = (HintPageFragment) this;
            action.perform();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a Hilt context wrapper tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    public final Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return componentContextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock after the first call, and the
        // second check under lock stops two threads from each building a manager.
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
