// Stand-in for Google Play In-App Updates (not served): reports that no update is available (no Play Store here).
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.forResult(new AppUpdateInfo());
    }

    /** Starts Play's update screen for the given update type; with no Play Store none starts (false). */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, android.app.Activity activity, int requestCode) {
        return false;
    }
}
