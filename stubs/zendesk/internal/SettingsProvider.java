// Stand-in for the help-center SDK (not served): provider of the server's settings.
package zendesk.internal;

public interface SettingsProvider {
}
