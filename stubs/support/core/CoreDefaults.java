// Stand-in for the help-center SDK (not served): the core module's defaults.
package support.core;

public final class CoreDefaults {
}
