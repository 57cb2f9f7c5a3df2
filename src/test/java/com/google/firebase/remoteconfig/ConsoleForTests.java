package com.google.firebase.remoteconfig;

/**
 * Test code only: sets the values the Remote Config stand-in's server holds (its package-private
 * state); the app fetches them at its next start.
 */
public final class ConsoleForTests {
    private ConsoleForTests() {
    }

    public static void publish(String key, String value) {
        FirebaseRemoteConfig.served.put(key, value);
    }

    public static void reset() {
        FirebaseRemoteConfig.served.clear();
    }
}
