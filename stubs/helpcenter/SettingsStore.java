// Stand-in for the help-center SDK (not served): its settings store.
package helpcenter;

public interface SettingsStore {
}
