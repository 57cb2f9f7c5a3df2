// Stand-in for an obfuscated status type (not served) that the help-center SDK's StatusListener receives.
package com.google.android.gms.internal.ads;

public final class ua1 {
}
