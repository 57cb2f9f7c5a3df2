package app.di;

import androidx.lifecycle.SavedStateHandle;

import component.ComponentBuilderBase;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view-model component: keeps the application component and activity module and
 * builds ViewModelFactories from them (these view models take no saved-state handle). It serves both
 * the app's view-model factory and Hilt's (ViewModelComponentBuilder).
 */
public final class ComponentBuilder implements ComponentBuilderBase, ViewModelComponentBuilder {
   public final AppComponent appComponent;
   public final ActivityModule activityModule;

   public ComponentBuilder(AppComponent appComponent, ActivityModule activityModule) {
      this.appComponent = appComponent;
      this.activityModule = activityModule;
   }

   @Override
   public final ComponentBuilder savedStateHandle(SavedStateHandle handle) {
      return this;
   }

   /** The view models here register nothing on their lifecycle. */
   @Override
   public final ComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      return this;
   }

   @Override
   public final ViewModelFactories build() {
      return new ViewModelFactories(this.appComponent, this.activityModule);
   }
}
