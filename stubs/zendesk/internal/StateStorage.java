// Stand-in for the help-center SDK (not served): state storage.
package zendesk.internal;

public interface StateStorage {
}
