package extensions;

import android.content.Context;
import android.widget.Toast;

/**
 * Small UI helper used where no fragment is at hand (e.g. OpenDocumentAction): shows a short toast
 * with a string resource.
 */
public final class AppSettings {
    private AppSettings() {
    }

    public static void showToast(int textRes, Context context) {
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT).show();
    }
}
