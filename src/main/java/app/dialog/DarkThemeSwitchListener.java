/*
 * Handles the dark-theme switch inside the view-option dialog. It applies night mode to the whole
 * app, saves the choice under is_dark_them in the dialog's preferences, then copies it into the
 * dialog's ViewFileOptions.
 */
package app.dialog;

import android.widget.CompoundButton;

import appsettings.AppPrefs;
import extensions.SharedPrefsKt;
import model.ViewFileOptions;

public final class DarkThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ViewOptionDialog dialog;

    public DarkThemeSwitchListener(ViewOptionDialog viewOptionDialog) {
        this.dialog = viewOptionDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ViewOptionDialog dialog = this.dialog;
        // Switch the app-wide night mode
        if (isChecked) {
            // AppCompatDelegate mode 2 is MODE_NIGHT_YES and mode 1 is MODE_NIGHT_NO, so checked
            // means dark and unchecked forces light rather than following the system.
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
        } else {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
        }
        AppPrefs sharedPref = dialog.sharedPref;
        // Without sharedPref, nothing is saved and the option's isNightMode is not updated, although
        // the mode call above has already run.
        if (sharedPref == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        SharedPrefsKt.putBooleanPref(sharedPref.prefs, "is_dark_them", isChecked);
        ViewFileOptions option = dialog.option;
        if (option == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("option");
            throw null;
        }
        // Keeps the in-memory option in step with the saved preference.
        option.isNightMode = isChecked;
    }
}
