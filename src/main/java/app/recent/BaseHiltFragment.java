package app.recent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.x0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.base.BindingFragment;

/**
 * Base for Hilt fragments. It builds the context wrapper once and makes sure the attach callback
 * fires at most once per instance.
 */
public abstract class BaseHiltFragment<T extends f3.a_2> extends BindingFragment<T> implements ri.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected;
    public boolean injectedFlag;

    public final Object componentLock = new Object();

    public BaseHiltFragment() {
        this.injectedFlag = false;
    }

    @Override
    public final void N(Activity act) {
        this.C = true;

        // The check passes on the first attach, or when this fragment is re-attached to the same
        // activity the wrapper was built from.
        boolean injectFalseByDefault = this.contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(this.contextWrapper) == act;
        bc.c_2.r(injectFalseByDefault, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Both N and O can run during one attach. injectedFlag makes onFragmentAttached fire only
        // on the first of them.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((RecentFragmentCallback) this.y()).onFragmentAttached((RecentFragment) this);

        }
    }

    /**
     * Builds the wrapper only once. It sets injected, which keeps r() returning the wrapper from
     * then on.
     */
    public final void ensureContextWrapper() {
        Context superContext;
        if (this.contextWrapper == null) {
            superContext = super.r();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(superContext, this);
            mi.a_2.a(super.r());
            this.injected = true;
        }
    }

    @Override
    public final void O(Context context) {
        super.O(context);
        this.ensureContextWrapper();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((RecentFragmentCallback) this.y()).onFragmentAttached((RecentFragment) this);

        }
    }

    @Override
    public final LayoutInflater U(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.U(bundle);
        // Views inflated by this fragment receive the wrapper context rather than the bare
        // inflater context.
        return superLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final Context r() {
        // Returns null only before any wrapper exists while there is no base context. After that
        // the wrapper is always returned.
        if (super.r() == null && !this.injected) {
            return null;
        } else {
            this.ensureContextWrapper();
            return (Context) this.contextWrapper;
        }
    }

    @Override
    public final Object y() {
        // componentManager is volatile, so a thread that skips the lock sees a fully built
        // instance.
        if (this.componentManager == null) {
            //获取本地锁
            synchronized (this.componentLock) {
                //检查本地单例对象componnetManager是否为空
                if (this.componentManager == null) {
                    //若空则初始化赋值
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }

        return this.componentManager.y();
    }

    @Override
    public final x0_2.b_2 getDefaultViewModelProviderFactory() {
        x0_2.b_2 defaultProviderFactory = oi.a_2.b(this, super.getDefaultViewModelProviderFactory());
        return defaultProviderFactory;
    }
}
