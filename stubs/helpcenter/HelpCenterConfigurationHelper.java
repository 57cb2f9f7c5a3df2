// Stand-in for the help-center SDK (not served): the Help Center configuration over its service and settings.
package helpcenter;

import zendesk.internal.SettingsProvider;

public final class HelpCenterConfigurationHelper {
    public final HelpCenterService service;
    public final SettingsProvider settings;

    public HelpCenterConfigurationHelper(HelpCenterService service, SettingsProvider settings) {
        this.service = service;
        this.settings = settings;
    }
}
