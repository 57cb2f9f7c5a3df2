// Stand-in for the help-center SDK (not served): the setup module, holding the support options.
package setup;

public final class SetupModule {
    public Object options;
}
