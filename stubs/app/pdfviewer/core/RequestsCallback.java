// Stand-in for the help-center SDK (not served): the callback of a conversations query.
package app.pdfviewer.core;

public abstract class RequestsCallback extends android.support.v4.media.a_2 {
}
