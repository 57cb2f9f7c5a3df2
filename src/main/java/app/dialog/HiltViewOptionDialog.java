/*
 * Hilt base for a bottom-sheet dialog that injects the concrete ViewOptionDialog through a
 * ViewOptionDialogInjector. On first attach it creates a context wrapper, lazily creates the
 * component manager under a lock, and injects once; the injected flag is shared by both onAttach
 * overloads. getContext and the layout inflater supply Hilt context wrappers, and view models come
 * from a Hilt-wrapped factory.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingBottomSheet;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.HiltViewModelFactories;

public abstract class HiltViewOptionDialog<T extends ViewBinding> extends BindingBottomSheet<T> implements GeneratedComponentManager {
   /**
    * Reused wrapper; its activity is checked against the activity of any later attach.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Allows getContext to return the wrapper after the base context is cleared.
    */
   public boolean contextInitialized;
   /**
    * Volatile so a manager assigned inside the lock is fully visible to readers outside it.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Never reset, so injection happens once per instance.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // No wrapper means first attach; otherwise the activity must match the wrapper's.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // Rejects a retained sheet being reattached to a different activity.
      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ViewOptionDialogInjector) this.generatedComponent()).inject((ViewOptionDialog) this);
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ViewOptionDialogInjector) this.generatedComponent()).inject((ViewOptionDialog) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Creates a new wrapper for each inflater so inflated views get the Hilt context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Null only before the wrapper exists while the base context is null; after that, the cached
      // wrapper.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   public final void initContextWrapper() {
      // One wrapper per instance. FragmentGetContextFix gets the base context only on this first call.
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         this.contextInitialized = true;
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // Double-checked locking keeps creation to one manager per instance.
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
      // Hilt's fragment factory wraps the superclass default.
      return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
