// Stand-in for Google Play In-App Updates (not served): reports that no update is available (no Play Store here).
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.forResult(new AppUpdateInfo());
    }
}
