// Stand-in for the Artifex SmartOffice SDK's document activity as this app uses it (the SDK is not served): an NUIActivity with the page, type and finishing calls that the viewer and editor screens make.
package com.artifex.sonui.editor;

public class NUIActivityS extends NUIActivity {
    /** Goes to a page (0-based) of the document. */
    public void gotoPage(int page) {
        if (mNUIView != null && mNUIView.getNuiView() != null) mNUIView.gotoPage(page);
    }

    /** Tells the document view which kind of file it shows. */
    public void setTypeDoc(int type) {
        if (mNUIView != null && mNUIView.getNuiView() != null) mNUIView.setDocType(type);
    }

    /** Ends the document session without saving and finishes. */
    public void focusFinish() {
        if (mNUIView != null) mNUIView.endDocSession(false);
        finish();
    }

    /** Whether the document has unsaved changes. */
    public boolean isDocModified() {
        return mNUIView != null && mNUIView.isDocModified();
    }
}
