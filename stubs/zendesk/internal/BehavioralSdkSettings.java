// Stand-in for the help-center SDK (not served): settings kept in a key-value storage.
package zendesk.internal;

public final class BehavioralSdkSettings {
    public final KeyValueStorage storage;

    public BehavioralSdkSettings(KeyValueStorage storage) {
        this.storage = storage;
    }
}
