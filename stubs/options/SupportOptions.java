// Stand-in for the help-center SDK (not served): the support options.
package options;

public final class SupportOptions {
}
