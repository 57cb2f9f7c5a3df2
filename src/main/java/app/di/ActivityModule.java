package app.di;

/**
 * The component kept across an activity's configuration changes (Hilt's activity-retained
 * component); its view-model components are built from it and from the application component.
 */
public final class ActivityModule {
    public final AppComponent appComponent;

    public ActivityModule(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
