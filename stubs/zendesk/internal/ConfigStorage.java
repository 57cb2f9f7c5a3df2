// Stand-in for the help-center SDK (not served): configuration storage.
package zendesk.internal;

public interface ConfigStorage {
}
