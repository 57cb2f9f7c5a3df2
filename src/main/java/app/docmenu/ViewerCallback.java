/*
 * Injection hook that BaseBindingFragment calls once when a MultiImageFragment first attaches.
 */
package app.docmenu;

public interface ViewerCallback {
    void onViewerAttached(MultiImageFragment multiImageFragment);
}
