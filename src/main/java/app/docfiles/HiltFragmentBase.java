/*
 * A base for Hilt-injected binding fragments. It wraps the host context in a Hilt
 * FragmentContextWrapper, lazily creates one FragmentComponentManager, and injects the
 * FavoriteFragment's members once on the first attach. getContext and onGetLayoutInflater both
 * hand out the wrapped context, so lookups and inflated views go through the fragment's component.
 * Default ViewModel factories are also routed through Hilt.
 */
package app.docfiles;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    /**
     * Created lazily from the framework context and reused on later attaches to the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Lets getContext keep returning the wrapper even after super.getContext() becomes null, once
     * a wrapper has been made.
     */
    public boolean contextCreated;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection, since either onAttach overload may run and attaching can happen
     * more than once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // The fragment framework checks mCalled after onAttach returns.
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A fragment reattached to a different activity would still hold a wrapper of the old one,
        // so that case is rejected here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DocListInjector) generatedComponent()).injectFragment((FavoriteFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DocListInjector) generatedComponent()).injectFragment((FavoriteFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views inflated by this fragment
        // resolve through its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Calls super.getContext() because the overridden getContext below calls back into
            // this method.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            this.contextCreated = true;
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach there is no framework context, so null is returned rather than
        // building a wrapper around null.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Uses double-checked locking on componentLock. The unlocked check skips locking once the
        // manager exists, and the locked check stops two threads from each creating one.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt ViewModels get their dependencies, and falls back
        // to the superclass factory for everything else.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
