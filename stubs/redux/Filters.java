// Stand-in for the help-center SDK's state-store library (not served): filters of what reaches listeners.
package redux;

public final class Filters {
    public static final DefaultFilter DEFAULT = new DefaultFilter();

    private Filters() {
    }

    public static final class DefaultFilter {
    }
}
