package com.torvozo.ui.setting

/**
 * Hands the received info and the activity to appUpdateManager.a.
 */
class UpdateStarter(private val activity: SettingActivity) : Function1<com.google.android.play.core.appupdate.AppUpdateInfo, Unit> {
    override fun invoke(info: com.google.android.play.core.appupdate.AppUpdateInfo) {
        activity.appUpdateManager.a(info, activity)
    }

}
