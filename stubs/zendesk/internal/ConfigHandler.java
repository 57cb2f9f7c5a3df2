// Stand-in for the help-center SDK (not served): configuration over a storage.
package zendesk.internal;

public final class ConfigHandler {
    public final ConfigStorage storage;

    public ConfigHandler(ConfigStorage storage) {
        this.storage = storage;
    }
}
