/*
 * Checks that ViewFileOptions comes back from a Parcel unchanged, what its no-argument constructor
 * gives, and that the app's string resources resolve.
 */
package model;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Parcel;

import com.torvozo.pdfreader.pdfviewer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The viewer's options travel between screens as a Parcel; the app's resources load through R. */
@RunWith(RobolectricTestRunner.class)
public class ViewFileOptionsTest {
    @Test
    public void optionsSurviveTheParcelInTheirOrder() {
        ViewFileOptions options = new ViewFileOptions(false, true, true, false, true);
        Parcel parcel = Parcel.obtain();
        options.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets CREATOR read from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        ViewFileOptions back = ViewFileOptions.CREATOR.createFromParcel(parcel);
        assertEquals(options, back);
        // The defaults, in the constructor's argument order, are true, true, false, false, false.
        assertEquals(new ViewFileOptions(true, true, false, false, false), new ViewFileOptions());
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("PDF Reader", context.getString(R.string.app_name));
    }
}
