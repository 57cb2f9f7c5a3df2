package com.torvozo.ui.setting

/**
 * Hands the received info and the activity to appUpdateManager.a.
 */
class UpdateStarter(private val activity: SettingActivity) : Function1<va.a_2, Unit> {
    override fun invoke(info: va.a_2) {
        activity.appUpdateManager.a(info, activity)
    }

}
