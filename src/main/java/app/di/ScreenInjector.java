package app.di;

import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.language.LanguageActivity;

/**
 * Member injection of the start screens; each screen's base class calls its method once, before
 * the screen reads its fields.
 */
public interface ScreenInjector {
    void injectSplashJoinActivity(SplashJoinActivity activity);

    void injectLanguageActivity(LanguageActivity activity);

    void injectMainDocActivity(MainDocActivity activity);
}
