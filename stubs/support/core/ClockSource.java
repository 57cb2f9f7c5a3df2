// Stand-in for the help-center SDK (not served): where its clock comes from.
package support.core;

import timing.Clock;

public interface ClockSource {
    Clock getClock();
}
