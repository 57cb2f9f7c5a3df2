// Stand-in for an obfuscated module class (not served) that the help-center SDK's providers hold.
package com.google.android.gms.internal.ads;

public final class r60 {
}
