// Stand-in for the help-center SDK (not served): a message's attachment.
package app.pdfviewer.core;

import storage.StoredFile;

public final class Attachment {
    public long id;
    public String name;
    public String url;
    public StoredFile file;
}
