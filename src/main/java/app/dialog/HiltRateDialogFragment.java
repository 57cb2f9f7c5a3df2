/*
 * Hilt base for the rate dialog, whose attach step passes the concrete RateDialogFragment to the
 * generated component through RateDialogCallback.onRate. The first onAttach creates the context
 * wrapper, obtains the component from a lazily created manager and makes that call once, tracked
 * by a flag both overloads share. Wrapped contexts come from getContext and the layout inflater,
 * and view models come through Hilt's factory. Unlike its sibling bases, onAttach(Context) is
 * final here, so subclasses cannot override it.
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

public abstract class HiltRateDialogFragment<T extends ViewBinding> extends BindingDialogFragment<T> implements GeneratedComponentManager {
   /**
    * Cached wrapper whose activity onAttach(Activity) compares with each new activity.
    */
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   /**
    * Marks that the wrapper exists, so getContext keeps returning it after the base context goes
    * away.
    */
   public boolean contextInitialized;
   /**
    * Volatile so the double-checked initialization is visible across threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Once true, neither onAttach overload calls onRate again for this instance.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // First attach passes; a later attach must use the same activity object as the wrapper.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // A retained instance attached to another activity fails the state check rather than keeping
      // an old wrapper.
      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((RateDialogCallback) this.generatedComponent()).onRate((RateDialogFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((RateDialogCallback) this.generatedComponent()).onRate((RateDialogFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // A fresh wrapper per call, so inflated views resolve through the Hilt context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Context getContext() {
      // Null only before a wrapper exists while the base context is null; afterward the cached
      // wrapper.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   public final void initContextWrapper() {
      // Wrapper creation and the FragmentGetContextFix call happen once per instance.
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         this.contextInitialized = true;
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         // The lock and repeated null check ensure one manager even when first calls race.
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
      // Wraps the superclass default factory so view models are built via Hilt.
      return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
