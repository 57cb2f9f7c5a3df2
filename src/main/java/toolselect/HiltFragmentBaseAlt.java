/*
 * Base for view-binding fragments that Hilt injects. On the first attach it wraps the base context
 * and casts the generated component to InjectionCallbackAlt to call injectFragment, and the
 * injected flag keeps later attaches from repeating it. getContext and onGetLayoutInflater return
 * contexts wrapped around this fragment. The component manager is built lazily under a lock, and
 * the default view-model factory is passed through Hilt's fragment factory.
 */
package toolselect;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBaseAlt<T extends ViewBinding> extends BindingFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Wrapper handed out by getContext; it is null until ensureContextWrapper creates it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * After this is set, getContext returns the wrapper even if the base context has become null.
     */
    public boolean contextWrapperCreated;
    /**
     * Volatile so the first, unlocked check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // If a wrapper survives from an earlier attach, it must belong to the same activity, or
        // checkState throws with the message below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is raised before injectFragment runs, so injection happens once per instance.
        if (!this.injected) {
            this.injected = true;
            ((InjectionCallbackAlt) generatedComponent()).injectFragment();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((InjectionCallbackAlt) generatedComponent()).injectFragment();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context bound to this fragment, so views it inflates can
        // reach the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // Depends on super.getContext, so it has to run after attachment; the created flag is
            // set only once the wrapper exists.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            this.contextWrapperCreated = true;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.contextWrapperCreated) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the check inside the lock stops two threads that both saw null
        // from creating two managers.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
