// Stand-in for the help-center SDK (not served): an item of a dialog.
package app.pdfviewer.core;

import java.io.Serializable;

public final class DialogItem implements Serializable {
}
