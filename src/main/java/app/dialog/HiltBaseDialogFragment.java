package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingDialogFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for Hilt-injected binding dialogs. It builds the Hilt component lazily and wraps the
 * context once per fragment instance.
 */
public abstract class HiltBaseDialogFragment<T extends f3.a_2>
        extends BindingDialogFragment<T>
        implements ri.b_2 {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInitialized;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void N(Activity activity) {
        C = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check passes only when no wrapper exists yet or the existing wrapper resolves to
        // this same activity.
        bc.c_2.r(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag makes the component call run once, whichever of N or O arrives first.
        if (!this.injected) {
            this.injected = true;
            ((DismissCallback) y()).onDismissed();
        }
    }

    @Override
    public void O(Context context) {
        super.O(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DismissCallback) y()).onDismissed();
        }
    }

    @Override
    public final LayoutInflater U(Bundle savedInstanceState) {
        LayoutInflater inflater = super.U(savedInstanceState);
        // Inflated views get a FragmentContextWrapper around this fragment, so Hilt views can find
        // the fragment's component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object y() {
        // Double-checked locking, with componentManager volatile, creates exactly one manager even
        // under concurrent first calls.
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
        // Only the first call builds the wrapper. Later calls keep it even if the superclass value
        // changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.r(), this);
            mi.a_2.a(super.r());
            this.contextInitialized = true;
        }
    }

    @Override
    public final Context r() {
        // Returns null only when the superclass value is null and no wrapper was ever set up.
        // After setup, the wrapper is returned.
        if (super.r() == null && !this.contextInitialized) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed through oi.a_2.b instead of being returned
        // directly.
        return oi.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
