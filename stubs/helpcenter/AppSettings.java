// Stand-in for the help-center SDK (not served): the app's settings from the server.
package helpcenter;

public final class AppSettings {
    public Object helpCenterSettings;
    public Object conversationsSettings;

    public Object getConversationsSettings() {
        return conversationsSettings;
    }
}
