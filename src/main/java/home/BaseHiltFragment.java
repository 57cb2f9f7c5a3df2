/*
 * Adds Hilt dependency injection to a view-binding fragment. On attach it wraps the host context
 * in a fragment component context and injects the fragment through ActivityInjector. The component
 * manager is created lazily, under a lock. Injection casts the fragment to HomeFragment, so this
 * works only for a HomeFragment. getContext and the layout inflater both return the wrapped
 * context. The default view-model factory sends Hilt view models through HiltViewModelFactories.
 */
package home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import viewmodel.HiltViewModelFactories;

/**
 * Abstract base fragment with all the Hilt-related setup code.
 */
public abstract class BaseHiltFragment<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentManager<Object> {
    public ContextWrapper fragmentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextCreated;
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Context contextHelper = fragmentContext;
        // Rejects attaching to a different activity, because the wrapped context and the component
        // were built for the first one.
        Preconditions.checkState(contextHelper == null || FragmentComponentManager.findActivity(contextHelper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        // The injected flag limits injection to one call, since both onAttach overloads can run
        // for the same attach.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((HomeFragment) BaseHiltFragment.this);
        }

    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).inject((HomeFragment) BaseHiltFragment.this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapped context lets views inflated by this fragment reach
        // the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Built only once; later calls reuse the first wrapper.
        if(fragmentContext == null){
            fragmentContext=FragmentComponentManager.createContextWrapper(super.getContext(),this);
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            contextCreated=true;
        }
    }


    @Override
    @Nullable
    public final Context getContext() {
        // Before attach, when no wrapper has been created yet, returns null like the platform
        // getContext.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return this.fragmentContext;

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates the manager once, even if several
        // threads ask for it at the same time.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models that are not Hilt view models still fall back
        // to it.
        return HiltViewModelFactories.createFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
