// Stand-in for the help-center SDK (not served): the module that builds its HTTP client.
package app.ui.split;

public final class AppModule {
}
