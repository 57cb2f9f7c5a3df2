// Stand-in for the help-center SDK (not served): the cache of requests.
package app.pdfviewer.core;

public interface RequestCache {
}
