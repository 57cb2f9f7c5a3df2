// Stand-in for the help-center SDK (not served): the clock it reads the time from.
package timing;

public interface Clock {
}
