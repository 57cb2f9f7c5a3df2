/*
 * Serves two switches with one checked-change listener, picked by index. Index 0 writes the
 * keep-screen flag into the ViewOptionDialog's options. Every other index sets app-wide night mode
 * and saves it under is_dark_them in the SettingActivity's preferences. The target has to match
 * the branch type or the cast throws ClassCastException.
 */
package app.dialog;

import android.widget.CompoundButton;

import appsettings.AppPrefs;
import com.torvozo.ui.setting.SettingActivity;
import extensions.SharedPrefsKt;
import model.ViewFileOptions;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final Object target;

    public SettingSwitchListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int index = this.index;
        switch (index) {
            case 0: {
                ViewOptionDialog dialog = (ViewOptionDialog) this.target;
                ViewFileOptions option = dialog.option;
                if (option == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("option");
                    throw null;
                }
                // Only the in-memory option changes; nothing is written to preferences here.
                option.isKeepScreen = isChecked;
                return;
            }
            default: {
                SettingActivity activity = (SettingActivity) this.target;
                // Switch the app-wide night mode
                if (isChecked) {
                    // 2 and 1 are AppCompatDelegate's MODE_NIGHT_YES and MODE_NIGHT_NO.
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
                } else {
                    androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
                }
                // Night mode is applied before the preference check, so a missing sharedPref still
                // leaves the mode changed.
                AppPrefs sharedPref = activity.sharedPref;
                if (sharedPref == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                SharedPrefsKt.putBooleanPref(sharedPref.prefs, "is_dark_them", isChecked);
                return;
            }
        }
    }
}
