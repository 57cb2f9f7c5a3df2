// Stand-in for the help-center SDK (not served): the requests module.
package app.di;

public final class RequestModule {
}
