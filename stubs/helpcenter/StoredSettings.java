// Stand-in for the help-center SDK (not served): settings kept in a settings store.
package helpcenter;

public final class StoredSettings {
    public final SettingsStore store;

    public StoredSettings(SettingsStore store) {
        this.store = store;
    }
}
