/*
 * Hilt plumbing for a view-binding fragment. On attach it wraps the base context in a
 * component-aware wrapper and checks that a re-attach targets the same activity. It then calls
 * onFragmentAttached on the generated component once per instance. getContext and
 * onGetLayoutInflater return the wrapped context, so inflated views and lookups see the fragment's
 * component. The default view model factory is routed through Hilt, and the component manager is
 * created lazily under a lock.
 */
package app.recent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.BindingFragment;

import androidx.viewbinding.ViewBinding;

public abstract class BaseHiltFragment<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
    /**
     * volatile lets the double-checked creation in generatedComponent publish a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Becomes true once the wrapper exists. From then on getContext returns the wrapper even if
     * the base context is gone.
     */
    public boolean injected;
    public boolean injectedFlag;

    public final Object componentLock = new Object();

    public BaseHiltFragment() {
        this.injectedFlag = false;
    }

    @Override
    public final void onAttach(Activity act) {
        super.onAttach(act);

        // The check passes on a first attach, when no wrapper exists yet, or on a re-attach to the
        // same activity. Any other activity fails checkState and throws.
        boolean injectFalseByDefault = this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == act;
        Preconditions.checkState(injectFalseByDefault, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Both onAttach overloads can run during one attach. injectedFlag makes onFragmentAttached fire only
        // on the first of them.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((RecentFragmentCallback) this.generatedComponent()).onFragmentAttached((RecentFragment) this);

        }
    }

    /**
     * Builds the wrapper only once. It sets injected, which keeps getContext() returning the wrapper from
     * then on.
     */
    public final void ensureContextWrapper() {
        Context superContext;
        if (this.contextWrapper == null) {
            superContext = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            this.injected = true;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((RecentFragmentCallback) this.generatedComponent()).onFragmentAttached((RecentFragment) this);

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a context wrapper built from it, so that views inflated for
        // this fragment resolve through its component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach both conditions hold and null is returned, as a plain detached Fragment
        // would return. Once injected is true, the wrapper is always returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            this.ensureContextWrapper();
            return (Context) this.contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first, unlocked check lets every call after creation skip the lock. The second check
        // inside the lock stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            //获取本地锁
            synchronized (this.componentLock) {
                //检查本地单例对象componnetManager是否为空
                if (this.componentManager == null) {
                    //若空则初始化赋值
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt supplies the factory, and the superclass default is passed to it as the delegate.
        ViewModelProvider.Factory defaultProviderFactory = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return defaultProviderFactory;
    }
}
