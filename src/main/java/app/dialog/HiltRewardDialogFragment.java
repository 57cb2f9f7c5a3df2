/*
 * Hilt base for RewardDialogFragment: it keeps a Hilt FragmentContextWrapper around the fragment's
 * context, lazily creates the fragment component manager, and on the first attach has the
 * generated component, cast to RewardDialogListener, inject this instance. The layout inflater and
 * the default ViewModel factory are routed through Hilt as well, so views and view models draw on
 * the fragment's component. Subclasses must be RewardDialogFragment, since both onAttach overloads
 * cast this to it.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BindingDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltRewardDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager
{
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    public boolean contextInjected;
    /**
     * Volatile so the double-checked creation in generatedComponent makes a complete manager
     * visible to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Stops a second injection, as a single attach can run through both onAttach overloads.
     */
    public boolean injected;

    public HiltRewardDialogFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper fragmentContext = this.fragmentContext;
        boolean sameActivity = true;
        if (fragmentContext != null) {
            // A wrapper from another activity shows the fragment survived past its first activity;
            // checkState then throws IllegalStateException.
            if (FragmentComponentManager.findActivity(fragmentContext) != activity) {
                sameActivity = false;
            }
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before injection so getContext returns it during injection.
        this.injectContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((RewardDialogListener)this.generatedComponent()).onDismissed((RewardDialogFragment)this);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.injectContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((RewardDialogListener)this.generatedComponent()).onDismissed((RewardDialogFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapped around this fragment, which lets Hilt inject
        // them from its component.
        cloneInContext = cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
        return cloneInContext;
    }

    @Override
    public final Context getContext() {
        // Returns null only before the first attach; after that the wrapper is returned even once
        // the base context is cleared.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.injectContextIfNeeded();
        return this.fragmentContext;
    }

    public final void injectContextIfNeeded() {
        if (this.fragmentContext == null) {
            final Context context = super.getContext();
            this.fragmentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            this.contextInjected = true;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so view models with injected dependencies can be
        // created for this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
