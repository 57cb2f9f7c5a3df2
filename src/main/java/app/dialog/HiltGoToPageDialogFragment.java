/*
 * Wires Hilt injection into a dialog fragment's lifecycle. Attaching builds one context wrapper
 * and one component manager per instance, then asks the generated component, as a
 * GoToPageDialogInjector, to inject exactly once. getContext and onGetLayoutInflater hand out
 * Hilt-wrapped contexts, and the default view model factory is routed through Hilt. Both onAttach
 * overloads share the injected flag, so whichever reaches the check first injects and the other
 * skips.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingDialogFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.HiltViewModelFactories;

public abstract class HiltGoToPageDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager {
   /**
    * Built lazily by initContextWrapper and then reused; onAttach(Activity) checks its activity to
    * reject reattachment to a different activity.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Set once the wrapper exists, so getContext keeps returning the wrapper even after the base
    * context becomes null.
    */
   public boolean contextInitialized;
   /**
    * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
    * to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Never reset, so detaching and reattaching the same instance does not inject a second time.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // No wrapper yet means first attach, which always passes; otherwise the wrapper's activity
      // must be the same object as the new activity.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // Fails the state check when a retained instance is attached to a different activity, since
      // the cached wrapper would still point at the old one.
      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      // The wrapper must exist before generatedComponent, because the component manager works from
      // this fragment's context.
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         GoToPageDialogInjector injector = (GoToPageDialogInjector) this.generatedComponent();
         GoToPageDialogFragment fragment = (GoToPageDialogFragment) this;

         injector.inject();
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         GoToPageDialogInjector injector = (GoToPageDialogInjector) this.generatedComponent();
         GoToPageDialogFragment fragment = (GoToPageDialogFragment) this;

         injector.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // A new wrapper is built around the inflater on each call rather than reusing
      // contextWrapper, so inflated views get a Hilt-aware context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Before first attach the base context is null and no wrapper exists, so null is returned;
      // once initialized, the wrapper is returned even if the base context is now null.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         this.contextInitialized = true;
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // Double-checked locking: the outer read skips the lock after creation, and the inner
         // check stops two threads from each creating a manager.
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
      // Wraps the superclass default factory so Hilt-provided view models can be created for this
      // fragment.
      return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
