// Stand-in for the Artifex SmartOffice SDK's stream over a file path (the SDK is not served): a plain file stream.
package com.artifex.solib;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class PathInputStream extends FileInputStream {
    public PathInputStream(String path) throws FileNotFoundException {
        super(path);
    }
}
