// Stand-in for the Artifex SmartOffice SDK's load-error callback (the SDK is not served).
package com.artifex.solib;

public interface ErrorCallback {
    void onError(int error, int severity);
}
