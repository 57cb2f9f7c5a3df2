// Stand-in for the help-center SDK (not served): the provider of requests over its sync, attachments and cache.
package app.pdfviewer.core;

public final class RequestProvider {
    public final RequestSync sync;
    public final AttachmentLoader attachments;
    public final RequestCache cache;

    public RequestProvider(RequestSync sync, AttachmentLoader attachments, RequestCache cache) {
        this.sync = sync;
        this.attachments = attachments;
        this.cache = cache;
    }
}
