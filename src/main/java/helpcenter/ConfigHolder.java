/*
 * Holds a HelpCenterConfig supplied at construction in a final field.
 */
package helpcenter;

public final class ConfigHolder {
    public final HelpCenterConfig config;

    public ConfigHolder(HelpCenterConfig helpCenterConfig) {
        this.config = helpCenterConfig;
    }
}
