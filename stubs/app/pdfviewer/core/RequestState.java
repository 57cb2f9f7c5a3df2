// Stand-in for the help-center SDK (not served): a request's state as the attachment loader sees it.
package app.pdfviewer.core;

import java.util.ArrayList;
import java.util.List;

public final class RequestState {
    public String requestId;
    public List<Message> messages = new ArrayList<>();
    public AttachmentMapping mapping = new AttachmentMapping();
}
