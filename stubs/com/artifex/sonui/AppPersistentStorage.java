// Stand-in for the Artifex SmartOffice SDK's persistent storage that the app hands to the SDK (the SDK is not served): holds nothing.
package com.artifex.sonui;

public class AppPersistentStorage {
}
