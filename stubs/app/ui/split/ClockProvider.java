// Stand-in for the help-center SDK (not served): the provider of its system clock.
package app.ui.split;

public final class ClockProvider {
    public static final ClockProvider INSTANCE = new ClockProvider();
}
