// Stand-in for the Artifex SmartOffice SDK's custom-save callback (the SDK is not served).
package com.artifex.sonui.editor;

public interface SOCustomSaveComplete {
    void onComplete(int result, String path, boolean closeDocument);
}
