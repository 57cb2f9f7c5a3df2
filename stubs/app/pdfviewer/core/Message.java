// Stand-in for the help-center SDK (not served): a message of a request.
package app.pdfviewer.core;

import java.util.ArrayList;
import java.util.List;

public final class Message {
    public List<Attachment> attachments = new ArrayList<>();
}
