// Stand-in for an obfuscated class of the Artifex SmartOffice SDK (not served) that keeps the app's AssetManager; MainDocActivity sets it before it starts the SDK.
package b5;

import android.content.res.AssetManager;

public final class s_2 {
    public static AssetManager i_2;
}
