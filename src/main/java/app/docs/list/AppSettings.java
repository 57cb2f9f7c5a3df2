/*
 * Gives DocListFragment its Hilt component and context. The fragment component is created lazily
 * under a lock. On the first attach that component, cast to DocListFragmentInjector, fills the
 * fragment's fields. Both onAttach overloads wrap the host context in a FragmentContextWrapper
 * before injecting, and getContext and the layout inflater hand out that wrapper in place of the
 * raw context.
 */
package app.docs.list;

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

/**
 * Hilt base of DocListFragment. It injects the fragment once on attach, and maps its hooks onto
 * BindingFragment's steps: inflateBinding builds the binding, then initViews(bundle),
 * setupObservers and setupListeners run in that order. shouldShowBackAction tells whether the
 * fragment takes EventBus events.
 */
public abstract class AppSettings extends BindingFragment<ViewBinding> implements GeneratedComponentManager {
    /**
     * Created on the first attach and kept afterwards. getContext returns it instead of the host
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set together with the wrapper. It lets getContext tell a fragment never attached apart from
     * one whose host context has since gone.
     */
    public boolean contextCreated;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to one run even when onAttach runs again. That also covers the Context
     * overload's super call, which in androidx can reach the Activity overload.
     */
    public boolean injected;

    public abstract Object inflateBinding();

    public abstract void initViews(Bundle bundle);

    public abstract void setupObservers();

    public abstract boolean shouldShowBackAction();

    @Override
    public final ViewBinding createBinding() {
        return (ViewBinding) inflateBinding();
    }

    @Override
    public final void initArguments(Bundle bundle) {
        initViews(bundle);
    }

    @Override
    public final void setupViews() {
        setupObservers();
    }

    @Override
    public final boolean usesEventBus() {
        return shouldShowBackAction();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to this same activity. Attaching to a different activity
        // makes checkState throw.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    private void inject() {
        // The flag is set before the injector call, so a reentrant attach during injection does
        // not inject twice.
        if (!injected) {
            injected = true;
            ((DocListFragmentInjector) generatedComponent()).injectDocListFragment((DocListFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built only once; later attaches reuse the wrapper made from the first host context.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            contextCreated = true;
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach this returns null as a plain fragment would. After a wrapper has been
        // made, the wrapper is returned even once the host context is null.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views inflated by this fragment get a context wrapped
        // around this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the lock keeps two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the default factory passed in, so view models
        // are resolved through this fragment's components.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
