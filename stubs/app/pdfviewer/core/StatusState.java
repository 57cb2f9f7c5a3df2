// Stand-in for the help-center SDK (not served): the store's status and its message.
package app.pdfviewer.core;

public final class StatusState {
    public int status;
    public String message;
}
