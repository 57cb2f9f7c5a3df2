/*
 * Callbacks for editor page events: a page added, removed or selected, or all pages cleared.
 */
package app.handlefile.edit;

public interface EditPageActions {

    void onPageAdded();

    void onPageRemoved();

    void onPageSelected();

    void onPagesCleared();
}
