// Stand-in for the help-center SDK (not served): which message each attachment belongs to.
package app.pdfviewer.core;

import java.util.HashMap;

public final class AttachmentMapping {
    public final HashMap<Long, Long> parentIds = new HashMap<>();
    public final HashMap<Long, Long> attachmentIds = new HashMap<>();
}
