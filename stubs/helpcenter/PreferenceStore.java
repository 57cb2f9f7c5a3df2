// Stand-in for the help-center SDK (not served): its preference store.
package helpcenter;

public interface PreferenceStore {
}
