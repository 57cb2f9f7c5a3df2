package app.docmenu;

/**
 * Implemented by the fragment component. Called once per fragment instance, on the first attach,
 * to inject it.
 */
public interface DocumentListCallback {
    void onDocumentListAttached(DocumentListFragment documentListFragment);
}
