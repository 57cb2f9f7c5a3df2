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
            // isChecked chooses which value goes to B. The same boolean is then saved and copied
            // into the option.
            q0.e_2.B(2);
        } else {
            q0.e_2.B(1);
        }
        AppPrefs sharedPref = dialog.sharedPref;
        // Without sharedPref, nothing is saved and the option's darkMode is not updated, although
        // the mode call above has already run.
        if (sharedPref == null) {
            jj.i.k("sharedPref");
            throw null;
        }
        // The key is spelled "is_dark_them" and must stay identical to the one
        // SettingSwitchListener writes.
        SharedPrefsKt.putBoolean(sharedPref.preferences, "is_dark_them", isChecked);
        ViewFileOptions option = dialog.option;
        if (option == null) {
            jj.i.k("option");
            throw null;
        }
        option.darkMode = isChecked;
    }
}
