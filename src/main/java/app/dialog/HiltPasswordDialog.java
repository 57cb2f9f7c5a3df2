/*
 * Hilt base for a dialog fragment whose attach step injects through a DialogInjector. The first
 * onAttach creates the context wrapper, then gets the component from a lazily created,
 * lock-guarded manager and calls inject once. The injected flag is shared by both onAttach
 * overloads, so a nested or repeated call does nothing. Contexts returned by getContext and by the
 * layout inflater are Hilt wrappers, and view models come from a Hilt-wrapped factory.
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

public abstract class HiltPasswordDialog<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager {
   /**
    * Created on first need by initContextWrapper; compared against the incoming activity on later
    * attaches.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Lets getContext return the wrapper after the base context is cleared, once a wrapper has been
    * made.
    */
   public boolean contextInitialized;
   /**
    * Volatile so other threads see the manager only after it is fully constructed.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Stays true for the life of the instance, so injection is not repeated on reattach.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // The first attach has no wrapper and passes; later ones must come from the same activity
      // object.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // A retained fragment moved to another activity fails here instead of keeping a wrapper tied
      // to the old activity.
      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         // The component is cast to DialogInjector; a component of another type fails with
         // ClassCastException during attach.
         DialogInjector injector = (DialogInjector) this.generatedComponent();
         PasswordDialog dialog = (PasswordDialog) this;

         injector.inject();
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         DialogInjector injector = (DialogInjector) this.generatedComponent();
         PasswordDialog dialog = (PasswordDialog) this;

         injector.inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call wraps the inflater in a fresh wrapper, so inflated views resolve Hilt
      // dependencies from this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Returns null only before any wrapper exists and while the base context is null; afterward
      // the cached wrapper is always returned.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   public final void initContextWrapper() {
      // The guard makes the wrapper and the FragmentGetContextFix call happen only once per instance.
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         this.contextInitialized = true;
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // The lock plus the second null check keep concurrent first calls from creating two
         // managers.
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
      // Hilt's factory wraps the superclass default, so view models are created through Hilt for
      // this fragment.
      return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
