// Stand-in for the help-center SDK (not served): where the app's settings are fetched from; the callback gets an AppSettings or an error.
package helpcenter;

public interface SettingsSource {
    void fetchSettings(android.support.v4.media.a_2 callback);
}
