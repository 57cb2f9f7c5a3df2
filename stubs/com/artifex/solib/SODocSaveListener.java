// Stand-in for the Artifex SmartOffice SDK's save-result callback (the SDK is not served): result 0 means saved.
package com.artifex.solib;

public interface SODocSaveListener {
    void onComplete(int result, int errorCode);
}
