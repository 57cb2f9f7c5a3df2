// Stand-in for the help-center SDK (not served): where attachments are kept.
package app.pdfviewer.core;

public final class AttachmentPaths {
    public static final String BASE_PATH = RequestUtils.REQUEST_PATH;

    private AttachmentPaths() {
    }
}
