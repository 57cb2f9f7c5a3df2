// Stand-in for the Artifex SmartOffice SDK's running page render (the SDK is not served): the plain render is done at once, so abort has nothing to stop.
package com.artifex.solib;

public class SORender {
    public void abort() {}
    public void destroy() {}
}
