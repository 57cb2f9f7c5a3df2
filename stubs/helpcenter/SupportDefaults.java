// Stand-in for the help-center SDK (not served): the support module's defaults.
package helpcenter;

public final class SupportDefaults {
}
