/*
 * Hilt base for the quit dialog that injects the concrete QuitDialogFragment through a
 * QuitDialogInjector. On first attach it creates the context wrapper, lazily builds the component
 * manager under a lock, and injects once, guarded by a flag both onAttach overloads share.
 * getContext and the layout inflater return Hilt context wrappers, and view model creation goes
 * through a Hilt-wrapped factory.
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

public abstract class HiltQuitDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager {
   /**
    * Cached wrapper; onAttach(Activity) uses its activity to detect reattachment elsewhere.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * True after the wrapper is made, so getContext can still return it once the base context is
    * null.
    */
   public boolean contextInitialized;
   /**
    * Volatile for safe publication through the double-checked creation in generatedComponent.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Not cleared on detach, so a reattached instance keeps its earlier injection.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // Passes on first attach (no wrapper) or when the new activity is the one the wrapper
      // already belongs to.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // A mismatch fails the state check, stopping a retained fragment from keeping a stale
      // context.
      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((QuitDialogInjector) this.generatedComponent()).inject((QuitDialogFragment) this);
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((QuitDialogInjector) this.generatedComponent()).inject((QuitDialogFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Builds a new wrapper on every call so views inflated through it see the Hilt context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Null only before any wrapper exists while the base context is null; otherwise the cached
      // wrapper.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   public final void initContextWrapper() {
      // Only the first call creates the wrapper and runs the FragmentGetContextFix check.
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         this.contextInitialized = true;
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // Second check under the lock prevents two threads that both saw null from creating
         // separate managers.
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
      // Hilt wraps the superclass default factory for this fragment's view models.
      return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
