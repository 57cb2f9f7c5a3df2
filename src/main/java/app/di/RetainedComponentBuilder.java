package app.di;

/**
 * Builder of the component kept across configuration changes; it only needs the application
 * component.
 */
public final class RetainedComponentBuilder {
    public final AppComponent appComponent;

    public RetainedComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
