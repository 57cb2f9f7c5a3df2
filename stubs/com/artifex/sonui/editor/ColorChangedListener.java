// Stand-in for the Artifex SmartOffice SDK's colour-choice callback (the SDK is not served): told the chosen colour ("#RRGGBB", or "transparent").
package com.artifex.sonui.editor;

public interface ColorChangedListener {
    void onColorChanged(String color);
}
