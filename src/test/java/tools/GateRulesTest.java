/*
 * Checks the free-tool gate in two ways: directly on a ToolViewModel built over the app's
 * preferences, and through the screens for a user whose reward has no uses left. The first test
 * turns the VIP flag on in the shared preferences and back off at its end, so later tests in the
 * run see a non-paid user. The second test goes from home through the tool list, a file pick and
 * Convert. It then inspects the latest dialog, the output folder and the next started activity.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import appsettings.AppPrefs;
import model.ToolFile;
import model.UserReward;
import model.pdftools.ToolCatalog;
import start.StartPath;

/** The gate before the tools: which are free, and what a free user without uses left is offered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class GateRulesTest {
    /**
     * JUnit runs this after every test in the class, whether the test passed or failed.
     */
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void mergeAndSplitAreFreeTheOtherToolsFreeOnlyForPremium() {
        AppPrefs prefs = ((App) StartPath.app()).getSharedPref();
        ToolViewModel model = new ToolViewModel(prefs);
        for (ToolFile tool : ToolCatalog.allTools) {
            model.selectedTool = tool;
            // The expected value is true only for the merge and split tools, so with VIP off
            // hasPurchasedTool must be false for every other catalog entry; the tool's toString
            // labels any failing entry.
            assertEquals(tool.toString(), tool == ToolCatalog.mergeTool || tool == ToolCatalog.splitTool, model.hasPurchasedTool());
        }
        prefs.setVip(true); // a paid user, as only a test may make one
        for (ToolFile tool : ToolCatalog.allTools) {
            model.selectedTool = tool;
            assertEquals(tool.toString(), true, model.hasPurchasedTool());
        }
        // Restores the non-paid state for later tests that share these preferences.
        prefs.setVip(false);
    }

    @Test
    public void withNoUsesLeftNoAdStartsAndBuyLeadsToPremium() throws Exception {
        ToolsPath.pdf("notes.pdf", "Words");
        Activity home = ToolsPath.home();
        AppPrefs prefs = ((App) StartPath.app()).getSharedPref();
        // Keeps the stored reward's currentDate and sets its second value to 0, which is the
        // no-uses-left state this test needs before the tool is opened.
        prefs.setUserReward(new UserReward(prefs.getUserReward().currentDate, 0));
        Activity tool = ToolsPath.openTool(home, "More");
        ToolsPath.clickRow(tool, "PDF to text");
        ToolsPath.pick(tool, "notes.pdf");
        View screen = tool.getWindow().getDecorView();
        StartPath.idleUntil(() -> StartPath.textView(screen, "Convert") != null, "the Convert button");
        StartPath.clickText(screen, "Convert");
        // A fixed wait rather than a condition, because the expected outcome is that nothing
        // starts: no ad and no file.
        StartPath.idle(Duration.ofSeconds(6));

        // The dialog stays, its watch button off: no ad, no text file
        Dialog reward = ShadowDialog.getLatestDialog();
        View root = reward.getWindow().getDecorView();
        assertFalse(StartPath.textView(root, "Watch an ad").isEnabled());
        String[] texts = new File(ToolsPath.storage(), "Converted/TxtFiles").list();
        // File.list returns null when the folder was never created, so both null and an empty
        // array mean no text file was written.
        assertTrue(texts == null || texts.length == 0);

        StartPath.clickText(root, "Buy premium");
        Intent next = shadowOf(tool).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        // Buy premium must also dismiss the reward dialog, not only start PremiumActivity.
        assertFalse(reward.isShowing());
    }
}
