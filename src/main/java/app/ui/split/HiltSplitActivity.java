/*
 * Base activity for the split screen that adds Hilt injection. The constructor registers a
 * SplitActivityContextListener that injects on the first context, generatedComponent lazily builds
 * a single ActivityComponentManager, and the default ViewModel factory is wrapped by
 * HiltViewModelFactories so view models can receive injected values.
 */
package app.ui.split;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseBindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.viewbinding.ViewBinding;

import viewmodel.HiltViewModelFactories;

public abstract class HiltSplitActivity<T extends ViewBinding> extends BaseBindingActivity<T> implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock;
   public boolean injected;

   public HiltSplitActivity() {
      this.componentLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new SplitActivityContextListener(this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on the volatile field builds the manager once, even under
      // concurrent calls.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
