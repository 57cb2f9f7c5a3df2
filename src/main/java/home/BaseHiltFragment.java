package home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.x0_2;

import app.base.BindingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import support.ContextInjector;

import utils.FileUtils;

import viewmodel.HiltViewModelFactories;

/**
 * Abstract base fragment with all the Hilt-related setup code.
 */
public abstract class BaseHiltFragment<T extends f3.a_2> extends BindingFragment<T>
        implements ri.b_2 {
    public ViewComponentManager$FragmentContextWrapper fragmentContext;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextCreated;
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        Context contextHelper = fragmentContext;
        // Rejects a fragment re-attached to a different activity, since the wrapper created
        // earlier would still point at the old one.
        FileUtils.checkState(contextHelper == null || f_2.b(contextHelper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        // Injects only once across both onAttach overloads. The cast requires this fragment to be
        // a HomeFragment.
        if (!injected) {
            injected = true;
            ((ActivityInjector) y()).inject((HomeFragment) BaseHiltFragment.this);
        }

    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ActivityInjector) y()).inject((HomeFragment) BaseHiltFragment.this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper bound to it.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    public final void initContext() {
        // The wrapper is created once. Later attaches reuse it.
        if(fragmentContext == null){
            fragmentContext=new ViewComponentManager$FragmentContextWrapper(super.getContext(),this);
            ContextInjector.inject(super.getContext());
            contextCreated=true;
        }
    }


    @Override
    @Nullable
    public final Context getContext() {
        // Returns null only before the first attach. Once the wrapper exists, it is returned even
        // if the base context is gone.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return this.fragmentContext;

    }

    @Override
    public final Object y() {
        // Double-checked locking on a volatile field. Only one instance is ever created, and the
        // unlocked read sees it fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.y();
    }

    @NonNull
    @Override
    public final x0_2.b_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
