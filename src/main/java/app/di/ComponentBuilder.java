package app.di;

import component.ComponentBuilderBase;

/**
 * Stores the application component and activity module and does nothing else.
 */
public final class ComponentBuilder implements ComponentBuilderBase {
   public final AppComponent appComponent;
   public final ActivityModule activityModule;

   public ComponentBuilder(AppComponent appComponent, ActivityModule activityModule) {
      this.appComponent = appComponent;
      this.activityModule = activityModule;
   }
}
