// Stand-in for the help-center SDK (not served): an event of its screens.
package app.pdfviewer.core;

public final class UiEvent {
}
