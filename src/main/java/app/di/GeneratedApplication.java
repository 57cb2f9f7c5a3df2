/*
 * Application base whose Hilt ApplicationComponentManager creates the AppComponent on the first
 * generatedComponent() call. onCreate injects the App subclass once, before the superclass runs.
 */
package app.di;

import com.artifex.sonui.MainApp;
import com.pelvivik.alldocument.pdfreader.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

import modules.AppModule;
import ui.host.ContextHolder;

public abstract class GeneratedApplication extends MainApp implements GeneratedComponentManager {
   public boolean injected = false;
   public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
         // The application component, created on first use
         return new AppComponent(new AppModule(), new ContextHolder(GeneratedApplication.this));
      }
   });

   @Override
   public void onCreate() {
      // The flag stops a second injection. Injecting before super.onCreate fills the fields before
      // superclass code runs, and the cast requires the concrete application to be App.
      if (!this.injected) {
         this.injected = true;
         ((AppInjector)this.generatedComponent()).injectApp((App)this);
      }

      super.onCreate();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager.generatedComponent();
   }
}
