/*
 * Adds Hilt dependency injection to a view-binding fragment. On the first attach it wraps the base
 * context, creates one FragmentComponentManager lazily and injects this as a ToolInfoFragment
 * through FragmentInjector. getContext and onGetLayoutInflater hand out the wrapped context, so
 * views inflated here resolve through the fragment's component. The view-model factory is routed
 * through Hilt's fragment factory. Only a ToolInfoFragment subclass can attach, since injection
 * casts this.
 */
package app.toolinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.BindingFragment;

public abstract class HiltBaseFragment<T extends androidx.viewbinding.ViewBinding> extends BindingFragment<T> implements dagger.hilt.internal.GeneratedComponentManager
{
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean wrapperCreated;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching is allowed only to the activity that the existing wrapper was built for; any
        // other activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // injected is set before injecting, so a later onAttach from either overload skips
        // injection.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ToolInfoFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((ToolInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a context wrapper for this fragment, so inflated views see its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the framework context. wrapperCreated then stays true even after
            // detach, which changes what getContext returns.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            wrapperCreated = true;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and before any wrapper exists; after that, the cached
        // wrapper is returned even if the base context is gone.
        if (super.getContext() == null && !wrapperCreated) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // inner check stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    public boolean injected = false;
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework default to Hilt's fragment factory, and the result serves this
        // fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
