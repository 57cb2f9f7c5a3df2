// Stand-in for the Artifex SmartOffice SDK's render-done callback (obfuscated name kept; the SDK is not served): a(0) means rendered.
package com.artifex.solib;

public interface o_2 {
    void a(int error);
}
