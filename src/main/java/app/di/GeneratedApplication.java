package app.di;

import com.artifex.sonui.MainApp;
import com.pelvivik.alldocument.pdfreader.App;

import generated.GeneratedComponentManager;

public abstract class GeneratedApplication extends MainApp implements GeneratedComponentManager {
   public boolean injected = false;
   public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
   });

   @Override
   public void onCreate() {
      // The flag limits injection to a single run if onCreate is called again. The cast requires
      // the runtime class to be App.
      if (!this.injected) {
         this.injected = true;
         ((AppInjector)this.generatedComponent()).injectApp((App)this);
      }

      // Injection comes first, so App's fields are already set when MainApp.onCreate runs.
      super.onCreate();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager.y();
   }
}
