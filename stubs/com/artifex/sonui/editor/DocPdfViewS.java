// Stand-in for the Artifex SmartOffice SDK's PDF page view (the SDK is not served): holds whether drawing mode is on.
package com.artifex.sonui.editor;

public class DocPdfViewS {
    private boolean drawMode;

    public boolean getDrawMode() { return drawMode; }

    /** Switches drawing mode (the editor calls it to leave drawing before a highlight). */
    public void onDrawMode() { drawMode = !drawMode; }

    void setDrawMode(boolean on) { drawMode = on; }
}
