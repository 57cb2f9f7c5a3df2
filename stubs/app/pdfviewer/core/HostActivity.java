// Stand-in for the help-center SDK (not served): the screen that hosts it.
package app.pdfviewer.core;

import android.app.Activity;

public class HostActivity extends Activity {
}
