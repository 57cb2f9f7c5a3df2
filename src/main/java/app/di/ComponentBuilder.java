package app.di;

import androidx.lifecycle.SavedStateHandle;

import component.ComponentBuilderBase;

/**
 * Builder of the view-model component: keeps the application component and activity module and
 * builds ViewModelFactories from them (these view models take no saved-state handle).
 */
public final class ComponentBuilder implements ComponentBuilderBase {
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

   @Override
   public final Object build() {
      return new ViewModelFactories(this.appComponent, this.activityModule);
   }
}
