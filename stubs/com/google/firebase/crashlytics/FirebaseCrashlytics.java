// Stand-in for Firebase Crashlytics: keys and exceptions are only written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        Log.d("Crashlytics", key + " = " + value);
    }

    public void recordException(Throwable throwable) {
        Log.d("Crashlytics", "recorded", throwable);
    }
}
