// Stand-in for an obfuscated class of the help-center SDK (not served): an attachment with its downloaded file, the payload of an ATTACHMENT_DOWNLOADED action.
package c0;

import app.pdfviewer.core.Attachment;
import storage.StoredFile;

public final class i {
    public final Attachment attachment;
    public final StoredFile file;

    public i(Attachment attachment, StoredFile file) {
        this.attachment = attachment;
        this.file = file;
    }
}
