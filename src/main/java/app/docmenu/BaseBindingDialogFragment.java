/*
 * Base fragment that connects a view-binding fragment to Hilt: it wraps the fragment's context,
 * builds a FragmentComponentManager on demand, and on the first attach passes itself, cast to
 * DocumentListFragment, to onDocumentListAttached on the generated component. Each onAttach
 * overload creates the context wrapper before injecting, so injected code that reads getContext
 * receives the wrapper. The injected flag allows one injection per instance, and both layout
 * inflation and the default ViewModel factory go through the same component.
 */
package app.docmenu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.BindingFragment;

public abstract class BaseBindingDialogFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    /**
     * Guards the first creation of componentManager; together with the volatile field it lets
     * concurrent first calls to generatedComponent build exactly one manager.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean wrapperCreated;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper, once made, is tied to one activity, so a later attach must bring that same
        // activity; a retained instance reattached to a new activity fails here with
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both overloads may run for a single attach; the flag keeps injection to one call per
        // instance, and any instance that is not a DocumentListFragment fails the cast below.
        if (!this.injected) {
            this.injected = true;
            ((DocumentListCallback) generatedComponent()).onDocumentListAttached((DocumentListFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DocumentListCallback) generatedComponent()).onDocumentListAttached((DocumentListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated for this fragment look
        // up the fragment's component rather than the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call creates the wrapper; later calls keep it, which is why onAttach
        // compares its activity with the new one.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            this.wrapperCreated = true;
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the base context is null and no wrapper exists, so null is
        // returned as for any unattached fragment; after detach wrapperCreated stays true and the
        // stored wrapper is still returned.
        if (super.getContext() == null && !this.wrapperCreated) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked read skips the lock once the manager exists, and
        // the second read inside the lock stops two threads from each creating one.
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
        // Wraps the superclass factory so ViewModels requested by this fragment are created
        // through Hilt's factory for it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
