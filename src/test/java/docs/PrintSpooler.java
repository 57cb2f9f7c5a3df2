package docs;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The system's print spooler, which Robolectric lacks: it takes the jobs handed to Android's print
 * manager (name and document adapter) for the test to run as the spooler would.
 */
@Implements(PrintManager.class)
public class PrintSpooler {
    public static final List<String> names = new ArrayList<>();
    public static final List<PrintDocumentAdapter> adapters = new ArrayList<>();

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        names.add(printJobName);
        adapters.add(documentAdapter);
        return null;
    }

    @Resetter
    public static void reset() {
        names.clear();
        adapters.clear();
    }
}
