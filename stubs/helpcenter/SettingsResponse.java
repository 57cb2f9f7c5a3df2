// Stand-in for the help-center SDK (not served): the server's settings answer.
package helpcenter;

public final class SettingsResponse {
    public SettingsPayload settings;

    /** An answer without settings is refused. */
    public void validate() {
        if (settings == null) {
            throw new IllegalStateException("No settings in the response");
        }
    }
}
