// Stand-in for the help-center SDK (not served): push registration storage.
package zendesk.internal;

public interface PushStorage {
    Long getTimestamp();
}
