/*
 * Thin SharedPreferences helpers: the getters substitute fixed defaults for missing keys, and each
 * setter writes one value through its own editor.
 */
package extensions;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsKt {

    public SharedPrefsKt() {
    }

    public static long getLongPref(SharedPreferences getLongPref, String str) {
        Intrinsics.checkNotNullParameter(getLongPref, "<this>");
        // A missing key reads as 0, so callers cannot tell an absent value from a stored 0.
        return getLongPref.getLong(str, 0L);
    }

    public static String getStringPref(SharedPreferences getStringPref, String str) {
        Intrinsics.checkNotNullParameter(getStringPref, "<this>");
        // A missing key yields the empty string rather than null.
        String string = getStringPref.getString(str, "");
        Intrinsics.checkNotNull(string);
        return string;
    }

    public static final void putBooleanPref(SharedPreferences putBooleanPref, String str, boolean z) {
        Intrinsics.checkNotNullParameter(putBooleanPref, "<this>");
        // apply updates the in-memory values at once and writes to disk asynchronously, reporting
        // no success or failure; the same holds for the two setters below.
        putBooleanPref.edit().putBoolean(str, z).apply();
    }

    public static final void putLongPref(SharedPreferences putLongPref, String str, long l) {
        Intrinsics.checkNotNullParameter(putLongPref, "<this>");
        putLongPref.edit().putLong(str, l).apply();
    }

    public static final void putStringPref(SharedPreferences putStringPref, String str, String str2) {
        Intrinsics.checkNotNullParameter(putStringPref, "<this>");
        putStringPref.edit().putString(str, str2).apply();
    }
}
