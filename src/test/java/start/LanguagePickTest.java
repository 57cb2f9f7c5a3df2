/*
 * Covers the first start. Without open_app set, the program opens the language screen. Picking a
 * language and tapping Done leads to MAIN with the language both stored and applied.
 */
package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On the first start the user picks a language and taps Done; it is kept and applied, and home follows. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePickTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void pickingALanguageAndDoneAppliesItAndMovesOn() {
        Activity language = StartPath.startProgram();
        assertEquals(StartPath.LANGUAGE, language.getClass().getName());

        StartPath.clickText(StartPath.view(language, "rec_start"), "Español");
        StartPath.view(language, "btn_done").performClick();
        // follow returns the screen the language screen started, here the home screen.
        Activity home = StartPath.follow(language);

        assertEquals(StartPath.MAIN, home.getClass().getName());
        // Reads the preference file by its name to check the stored language code.
        assertEquals("es", StartPath.app().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE)
                .getString("language_setting", null));
        // The home screen's locale confirms the language was applied, not only saved.
        assertEquals("es", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
