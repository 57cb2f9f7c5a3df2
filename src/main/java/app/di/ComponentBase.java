package app.di;

import java.util.Set;

import home.ActivityInjector;

/**
 * The application component's contract: injection of the app, its receiver, its start screens and
 * the home page.
 */
public abstract class ComponentBase implements AppInjector, ScreenInjector, ActivityInjector {
    public abstract Set<Boolean> getFlagSet();

    public abstract RetainedComponentBuilder retainedComponentBuilder();
}
