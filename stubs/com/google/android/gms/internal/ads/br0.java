// Stand-in for an obfuscated type (not served) of the extras in the help-center SDK's settings.
package com.google.android.gms.internal.ads;

public final class br0 {
}
