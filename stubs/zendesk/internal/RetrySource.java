// Stand-in for the help-center SDK (not served): where retry state comes from.
package zendesk.internal;

public interface RetrySource {
}
