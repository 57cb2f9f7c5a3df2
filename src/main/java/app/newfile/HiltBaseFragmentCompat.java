/*
 * Adds Hilt injection to a view-binding fragment in the same way as HiltBaseFragment, but injects
 * a NewFileFragment through NewFileFragmentInjector, so only that subclass can extend it.
 * Attaching creates the Hilt context wrapper once and runs injection once. After that, getContext,
 * the layout inflater and the view-model factory all go through Hilt.
 */
package app.newfile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragmentCompat<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextCreated;
    /**
     * Read outside the lock, hence volatile; componentLock guards its single creation.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already made for one activity meets an
        // attach to another activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        if (!injected) {
            injected = true;
            ((NewFileFragmentInjector) generatedComponent()).inject((NewFileFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        // Guards against a second injection when both attach overloads run.
        if (!injected) {
            injected = true;
            ((NewFileFragmentInjector) generatedComponent()).inject((NewFileFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectContextWrapper() {
        // Built lazily on the first attach or getContext call; after that, contextCreated stays
        // true.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            contextCreated = true;
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned while there is no base context and no wrapper has been made yet.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized test skips the lock once the manager exists,
        // and the second test inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so that Hilt view models can be
        // created for this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
