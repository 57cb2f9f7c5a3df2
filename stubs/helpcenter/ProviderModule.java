// Stand-in for the help-center SDK (not served): the providers' module.
package helpcenter;

public final class ProviderModule {
}
