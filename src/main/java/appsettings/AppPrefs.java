/*
 * Wraps the private shared preferences file "preference_file_key" with typed accessors for the
 * reward record, the VIP flag, the event state and a few other values. It also reports the
 * device's current locale. The reward is kept as Gson JSON under "user_reward", and the other
 * values use plain preference types.
 */
package appsettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import utils.DateUtils;

import extensions.SharedPrefsKt;


import java.util.Locale;

import com.google.gson.Gson;

import model.UserReward;

public final class AppPrefs {
    public final Context context;
    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("preference_file_key", 0);
        this.prefs = sharedPreferences;
    }

    public final Locale getLocale() {
        // English is the fallback, used only when API 24 or later reports an empty locale list.
        Locale currentLocale = new Locale("en");
        if (Build.VERSION.SDK_INT >= 24) {
            if (this.context.getResources().getConfiguration().getLocales().size() > 0) {
                currentLocale = this.context.getResources().getConfiguration().getLocales().get(0);
            }
        } else {
            // Before API 24 the configuration exposes only a single locale field.
            currentLocale = this.context.getResources().getConfiguration().locale;
        }
        return currentLocale;
    }

    public final UserReward getUserReward() {
        String str = "";
        String userReward = this.prefs.getString("user_reward", str);
        boolean z = false;
        if (userReward == null || userReward.length() == 0) {
            z = true;
        }
        // Nothing stored yet: save a default reward first.
        if (z) {
            // On a missing or empty entry, a reward built from today's date and 50 is saved first.
            // The stored string is then read back, so both cases go through the same Gson parse.
            setUserReward(new UserReward(DateUtils.today(), 50));
            userReward = this.prefs.getString("user_reward", str);
        }
        return (UserReward) new Gson().fromJson(userReward, UserReward.class);
    }

    public final void setUserReward(UserReward userReward) {
        String json = new Gson().toJson(userReward);
        SharedPrefsKt.putStringPref(this.prefs, "user_reward", json);
    }

    public final long getViewFileRate() {
        // Returns 0 when the value was never stored.
        return this.prefs.getLong("view_file_rate", 0L);
    }

    public final boolean isOpenApp() {
        return this.prefs.getBoolean("open_app", false);
    }

    public final void setEventState(int i) {
        SharedPreferences prefs2 = this.prefs;
        prefs2.edit().putInt("event_state", i).apply();
    }

    public final boolean isVip() {
        return this.prefs.getBoolean("vip", false);
    }

    public final void setVip(boolean z) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("vip", z);
        editor.apply();
    }
}
