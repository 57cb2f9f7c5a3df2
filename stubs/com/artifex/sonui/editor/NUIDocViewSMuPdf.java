// Stand-in for the Artifex SmartOffice SDK's document view for XPS, FB2, XHTML and CBZ files (the SDK is not served): the plain NUIDocViewS, opening its file through the app's MuPDF library (SOLibImpl).
package com.artifex.sonui.editor;

import android.content.Context;

import com.artifex.solib.SOLibBase;
import com.artifex.solib.SOLibImpl;

public class NUIDocViewSMuPdf extends NUIDocViewS {
    public NUIDocViewSMuPdf(Context context) { super(context); }

    @Override
    protected SOLibBase library(String path) {
        return SOLibImpl.getInstance(activity());
    }
}
