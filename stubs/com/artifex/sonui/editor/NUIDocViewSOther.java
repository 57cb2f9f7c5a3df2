// Stand-in for the Artifex SmartOffice SDK's document view for other files (the SDK is not served): the plain NUIDocViewS.
package com.artifex.sonui.editor;

import android.content.Context;

public class NUIDocViewSOther extends NUIDocViewS {
    public NUIDocViewSOther(Context context) { super(context); }
}
