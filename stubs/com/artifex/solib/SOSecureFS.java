// Stand-in for the Artifex SmartOffice SDK's secure file system hook (the SDK is not served): no secure storage, so no prefix.
package com.artifex.solib;

public interface SOSecureFS {
    String getSecurePath();
    String getSecurePrefix();
}
