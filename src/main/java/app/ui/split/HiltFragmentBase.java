/*
 * Base fragment that wires Hilt injection into the fragment lifecycle. Either onAttach overload
 * makes sure the context wrapper exists and then injects once, guarded by the injected flag; the
 * Activity overload also requires that a re-attach comes from the same activity. getContext and
 * onGetLayoutInflater hand out contexts wrapped by FragmentComponentManager. generatedComponent
 * lazily creates a single FragmentComponentManager, and the default ViewModel factory is wrapped
 * for Hilt.
 */
package app.ui.split;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BindingFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import androidx.viewbinding.ViewBinding;

import viewmodel.HiltViewModelFactories;

public abstract class HiltFragmentBase<T extends ViewBinding> extends BindingFragment<T> implements GeneratedComponentManager {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean contextChecked;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public HiltFragmentBase() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      // The base onAttach(Activity) only marks the callback as called.
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
      // A first attach has no wrapper yet and passes; a later attach must come from the activity
      // the wrapper was made for, or checkState throws.
      boolean matches = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

      Preconditions.checkState(matches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      // The flag is set before injecting, so the other onAttach overload or a repeat call does not
      // inject again.
      if (!this.injected) {
         this.injected = true;
         ((SplitFragmentComponent)this.generatedComponent()).injectSplitFragment((SplitFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((SplitFragmentComponent)this.generatedComponent()).injectSplitFragment((SplitFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Returns a copy of the base inflater whose context is a wrapper created for this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContextWrapper() {
      // Built once from the base context; later calls reuse it and leave contextChecked true.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         this.contextChecked = true;
      }

   }

   @Override
   public final Context getContext() {
      // Before attach, with no base context and no wrapper yet built, null is returned; otherwise
      // the wrapper is returned and is built on first need.
      if (super.getContext() == null && !this.contextChecked) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking under componentLock creates the manager only once.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
