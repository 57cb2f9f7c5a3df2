// Stand-in for the help-center SDK (not served): the store's loading state.
package app.pdfviewer.core;

public final class LoadingState {
    public int status;
}
