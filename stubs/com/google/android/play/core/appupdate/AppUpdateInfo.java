// Stand-in for Google Play In-App Updates (not served): the state of the app's update (none available).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }
}
