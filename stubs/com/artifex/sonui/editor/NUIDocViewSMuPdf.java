// Stand-in for the Artifex SmartOffice SDK's document view for XPS, FB2, XHTML and CBZ files (the SDK is not served): the plain NUIDocViewS.
package com.artifex.sonui.editor;

import android.content.Context;

public class NUIDocViewSMuPdf extends NUIDocViewS {
    public NUIDocViewSMuPdf(Context context) { super(context); }
}
