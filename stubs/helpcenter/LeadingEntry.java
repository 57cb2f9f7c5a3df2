// Stand-in for the help-center SDK (not served): the first entry of its context list.
package helpcenter;

public final class LeadingEntry {
}
