// Stand-in for the Artifex SmartOffice SDK's document view for spreadsheets (the SDK is not served): the plain NUIDocViewS.
package com.artifex.sonui.editor;

import android.content.Context;

public class NUIDocViewSXls extends NUIDocViewS {
    public NUIDocViewSXls(Context context) { super(context); }
}
