package app.di;

import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.setting.SettingActivity;

/**
 * Member injection of the premium and settings screens; each screen calls its method once, before
 * its views are built.
 */
public interface ServiceScreenInjector {
    void injectPremiumActivity(PremiumActivity activity);

    void injectSettingActivity(SettingActivity activity);
}
