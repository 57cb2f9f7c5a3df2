// Stand-in for the help-center SDK (not served): the store's settings.
package app.pdfviewer.core;

public final class SettingsState {
    public Settings settings = new Settings();

    public static SettingsState from(State state) {
        SettingsState found = state.getState(SettingsState.class);
        return found != null ? found : new SettingsState();
    }
}
