// Stand-in for the Artifex SmartOffice SDK's document view for text documents (the SDK is not served): the plain NUIDocViewS.
package com.artifex.sonui.editor;

import android.content.Context;

public class NUIDocViewDocS extends NUIDocViewS {
    public NUIDocViewDocS(Context context) { super(context); }
}
