package app.newfile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x0_2;

import app.base.BindingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Only CreateFileFragment may extend this: both inject calls cast this to CreateFileFragment and
 * would throw for another subclass.
 */
public abstract class HiltBaseFragment<T extends f3.a_2> extends BindingFragment<T> implements ri.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextCreated;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void N(Activity activity) {
        this.C = true;
        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes only while no wrapper exists or the wrapper is bound to this same activity; per
        // the message, the fragment must not be retained.
        bc.c_2.r(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        // Both attach paths reach here, and the flag makes inject run once.
        if (!injected) {
            injected = true;
            ((NewFileInjector) y()).inject((CreateFileFragment) this);
        }
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        injectContextWrapper();
        if (!injected) {
            injected = true;
            ((NewFileInjector) y()).inject((CreateFileFragment) this);
        }
    }

    @Override
    public final LayoutInflater U(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.U(bundle);
        // Views inflated through this inflater receive this fragment's context wrapper.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.r(), this);
            mi.a_2.a(super.r());
            contextCreated = true;
        }
    }

    @Override
    public final Context r() {
        // Stays null before attachment unless a wrapper was already built.
        if (super.r() == null && !contextCreated) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object y() {
        // Double-checked locking. The volatile field makes the manager built under the lock
        // visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.y();
    }

    @Override
    public final x0_2.b_2 getDefaultViewModelProviderFactory() {
        return oi.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
