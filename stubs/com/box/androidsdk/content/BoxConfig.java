// Stand-in for com.box.androidsdk.content.BoxConfig of the Box Android SDK (not served): the app's Box settings (client id and secret, application context).
package com.box.androidsdk.content;

import android.content.Context;

public class BoxConfig {
    /** The app's Box client id (set before each sign-in). */
    public static String CLIENT_ID;
    /** The app's Box client secret (set before each sign-in). */
    public static String CLIENT_SECRET;
    /** The application context the SDK works with. */
    public static Context APPLICATION_CONTEXT;
}
