package modules;

/**
 * The app's module object handed to AppComponent; the objects it provides are built in
 * AppComponent.SingletonProvider.
 */
public final class AppModule {
}
