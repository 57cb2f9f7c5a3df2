// Stand-in for the help-center SDK (not served): retry state over a source.
package zendesk.internal;

public final class RetryStorage {
    public final RetrySource source;

    public RetryStorage(RetrySource source) {
        this.source = source;
    }
}
