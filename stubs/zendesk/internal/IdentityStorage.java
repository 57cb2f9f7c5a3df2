// Stand-in for the help-center SDK (not served): the user's identity storage.
package zendesk.internal;

public interface IdentityStorage {
    void reset();
}
