// Stand-in for the help-center SDK (not served): a request's field.
package app.pdfviewer.core;

public final class RequestField {
    public String name;
}
