// Stand-in for the Artifex SmartOffice SDK's save-as callback (the SDK is not served): result 0 saved to path, 1 cancelled, 2 failed.
package com.artifex.sonui.editor;

public interface SOSaveAsComplete {
    void onComplete(int result, String path);
}
