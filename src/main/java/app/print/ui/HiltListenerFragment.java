/*
 * Gives a BindingBottomSheet Hilt injection. On attach it builds a Hilt context wrapper, then once
 * per instance casts the generated component to Binder and binds this sheet, which must be an
 * OptionsBottomSheet. getContext() and onGetLayoutInflater() expose Hilt-wrapped contexts,
 * generatedComponent() lazily creates one shared component manager, and the ViewModel factory is
 * routed through Hilt. Unlike the Activity overload, onAttach(Context) is not final, so a subclass
 * overriding it must call super to keep injection.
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

public abstract class HiltListenerFragment<T extends ViewBinding> extends BindingBottomSheet<T> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Published by double-checked locking in generatedComponent(); volatile makes the fully built
     * manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    /**
     * Flips to true before binding, so whichever onAttach overload runs second does not bind
     * again.
     */
    public boolean injected = false;
    public boolean contextInjected;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContextWrapper;
        // Rejects reattaching to a different activity once a wrapper exists; the first attach,
        // with no wrapper yet, passes.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Member injection runs only once per instance.
        if (!injected) {
            // The cast of this to OptionsBottomSheet throws ClassCastException for any other
            // subclass.
            injected = true;
            ((Binder) generatedComponent()).bind((OptionsBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((Binder) generatedComponent()).bind((OptionsBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only while the wrapper has never been made and no base context exists;
        // afterward the wrapper is returned.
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
