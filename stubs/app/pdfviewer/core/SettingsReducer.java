// Stand-in for the help-center SDK (not served): one of the store's reducers.
package app.pdfviewer.core;

public final class SettingsReducer implements redux.Reducer {
}
