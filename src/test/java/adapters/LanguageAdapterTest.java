/*
 * Builds a real RecyclerView in a Robolectric activity and fills a LanguageAdapter from
 * LanguageCatalog.mainLanguages with the first entry preselected. It lays the list out at 1080 by
 * 1920 so the rows exist as child views. It then checks the row count, the preselected locale and
 * the second row's label. Finally it taps that row and checks that the selection moved from the
 * first entry to the second, in both the adapter and the items.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.pdfreader.pdfviewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.docfile.LanguageCatalog;
import model.LanguageContent;

/** The quick languages show with their names, and a tap makes that row the choice. */
@RunWith(RobolectricTestRunner.class)
public class LanguageAdapterTest {

    @Test
    public void tappingALanguageMakesItTheOneChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        LanguageAdapter adapter = new LanguageAdapter();
        list.setAdapter(adapter);
        // The new ArrayList copies only references, so setting isSelected below also changes the
        // LanguageContent objects held by the catalog.
        ArrayList<LanguageContent> languages = new ArrayList<>(LanguageCatalog.mainLanguages);
        languages.get(0).isSelected = true;
        adapter.setItems(languages);
        // Measuring and laying out by hand binds the rows now, without waiting for a frame to be
        // drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(5, list.getChildCount());
        assertEquals("en", adapter.getLocaleChecked().getLanguage());
        View spanishRow = list.getChildAt(1);
        assertEquals(activity.getString(R.string.lan_spanish), ((TextView) spanishRow.findViewById(R.id.tev_name)).getText().toString());

        spanishRow.performClick();
        // Idling the main looper runs any work the click posted before the checks below.
        ShadowLooper.idleMainLooper();

        assertEquals("es", adapter.getLocaleChecked().getLanguage());
        assertTrue(languages.get(1).isSelected);
        assertFalse(languages.get(0).isSelected);
    }
}
