// Stand-in for the Artifex SmartOffice SDK's PDF page view (the SDK is not served; ink is not drawn): holds whether drawing mode is on.
package com.artifex.sonui.editor;

public class DocPdfViewS {
    private boolean drawMode;

    public boolean getDrawMode() { return drawMode; }

    /** Turns drawing mode on. */
    public void onDrawMode() { drawMode = true; }

    void setDrawMode(boolean on) { drawMode = on; }
}
