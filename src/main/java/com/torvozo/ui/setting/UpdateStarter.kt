/*
 * Starts the immediate update flow after the update button's info query succeeds; it reads the
 * activity's appUpdateManager, which must already be assigned.
 */
package com.torvozo.ui.setting

/**
 * Hands the received info and the activity to appUpdateManager.startUpdateFlowForResult.
 */
class UpdateStarter(private val activity: SettingActivity) : Function1<com.google.android.play.core.appupdate.AppUpdateInfo, Unit> {
    override fun invoke(info: com.google.android.play.core.appupdate.AppUpdateInfo) {
        activity.appUpdateManager.startUpdateFlowForResult(info, SettingActivity.UPDATE_TYPE_IMMEDIATE, activity, SettingActivity.UPDATE_REQUEST_CODE)
    }

}
