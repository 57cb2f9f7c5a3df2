// Stand-in for the help-center SDK (not served): the last entry of its context list.
package helpcenter;

public final class TrailingEntry {
}
