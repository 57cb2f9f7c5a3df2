/*
 * Downloads missing attachments named in request state updates and publishes each saved file as an
 * ATTACHMENT_DOWNLOADED action. update picks attachments with no file, a known id and a url
 * accepted by StringUtils.hasLength, and enqueues one GET per url not already in pendingUrls. The
 * response reaches WriteCallback, which picks the target file and hands the body to a DownloadTask
 * on the downloader's executor; DownloadCallback then forwards the file to DownloadEventCallback
 * and clears the url. Failures at either stage clear the url through failPending and end in a
 * logged error. pendingUrls is shared across threads and guarded by locking the set itself.
 */
package app.pdfviewer.core;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;

import logging.Logger;
import service.ErrorResponse;
import statestore.Action;
import statestore.Dispatcher;
import statestore.Listener;
import storage.DiskStorage;
import storage.StoredFile;
import util.StringUtils;
import okhttp3.Request;
import okhttp3.ResponseBody;

public final class AttachmentLoader implements Listener {

	public final Downloads storage;
	public final Services services;
	public final AttachmentFilter attachmentRecords;
	public final Dispatcher bus;

	/** {@inheritDoc} */
	@Override
	public final void update(final Object o) {
		// Any other argument type throws ClassCastException here.
		final RequestState attachmentRecord = (RequestState) o;

		final AttachmentMapping idNameMap = attachmentRecord.mapping;
		final LinkedList<Downloads.PendingAttachment> pending = new LinkedList<Downloads.PendingAttachment>();
		for (final Message conversation : attachmentRecord.messages)
			for (final Attachment attachment : conversation.attachments) {
				final long id = attachment.id;
				final boolean isDownloaded = attachment.file != null;
				// Both id checks must pass; the containsKey test is what makes the parentIds
				// lookup below find an entry.
				final boolean hasValidId = idNameMap.parentIds.containsKey(id) && idNameMap.attachmentIds.containsValue(id);
				final boolean isAccepted = StringUtils.hasLength(attachment.url);
				if (!isDownloaded && hasValidId && isAccepted) {
					final long parentId = idNameMap.parentIds.get(id);
					// The request id becomes PendingAttachment.name, which WriteCallback later
					// uses as a directory level.
					pending.add(new Downloads.PendingAttachment(attachmentRecord.requestId, parentId, attachment));
				}
			}
		for (final Downloads.PendingAttachment pendingAttachment : pending) {
			final Attachment attachment = pendingAttachment.attachment;
			final DownloadEventCallback callback = new DownloadEventCallback(attachment);
			final String url = attachment.url;
			final boolean isNew;
			// Locked because DownloadCallback and failPending remove urls from other threads.
			synchronized (storage.pendingUrls) {
				isNew = storage.pendingUrls.add(url);
			}
			// each url is requested only once while it is pending
			if (isNew) {

				final Downloads.WriteCallback writeCallback = storage.new WriteCallback(pendingAttachment, attachment, callback);
				final Request.Builder requestBuilder = new Request.Builder();
				requestBuilder.method("GET", null);
				requestBuilder.url(url);
				final Request request = requestBuilder.build();
				// The url stays pending until the write succeeds or fails, so repeated updates
				// during that time add no second request.
				storage.downloader.client.newCall(request).enqueue(new CallbackAdapter(writeCallback));
			}
		}
	}

	public final class DownloadEventCallback extends android.support.v4.media.a_2 {

		public final Attachment attachment;

		public DownloadEventCallback(final Attachment attachment) {
			this.attachment = attachment;
		}

		@Override
		public final void B(final Object o) {
			final StoredFile file = (StoredFile) o;
			bus.dispatch(new Action<>(new c0.i(attachment, file), "ATTACHMENT_DOWNLOADED"));
		}

		@Override
		public final void u(final ErrorResponse failure) {
			// A failure is only logged; no action is dispatched, and failPending has already
			// cleared the url.
			Logger.error("Unable to download attachment. Error: %s", failure.getReason());
		}
	}

	public AttachmentLoader(final Dispatcher bus, final Services services, final Downloads storage) {
		this.bus = bus;
		this.services = services;
		this.storage = storage;
		attachmentRecords = new AttachmentFilter();
	}

	public static final class AttachmentFilter {}

	public static final class Downloads {
		public final DiskStorage fileStore;
		public final AttachmentDownloader downloader;
		/**
		 * Urls whose request or disk write is in flight; every access synchronizes on this set.
		 */
		public final HashSet<String> pendingUrls;

		public Downloads(final DiskStorage fileStore, final AttachmentDownloader downloader) {
			this.fileStore = fileStore;
			this.downloader = downloader;
			this.pendingUrls = new HashSet<String>();
		}

		public final class WriteCallback extends android.support.v4.media.a_2 {

			public final PendingAttachment pending;
			public final Attachment attachment;

			public final android.support.v4.media.a_2 delegate;

			public WriteCallback(final PendingAttachment pending, final Attachment attachment, final DownloadEventCallback delegate) {
				this.pending = pending;
				this.attachment = attachment;
				this.delegate = delegate;
			}

			@Override
			public final void B(final Object o) {
				final ResponseBody response = (ResponseBody) o;
				// Example: request id r1, parent id 42 and name docs/a.pdf give the file a.pdf in
				// BASE_PATH/r1/42, with File.separator between the parts.
				final StoredFile file = fileStore.getFile(
						String.format(Locale.US, "%s%s%s",
								String.format(Locale.US, "%s%s%s",
										AttachmentPaths.BASE_PATH,
										File.separator,
										pending.name),
								File.separator,
								Long.valueOf(pending.parentId)),
						fileName(attachment.name));
				final DownloadCallback callback = new DownloadCallback(attachment, delegate);
				// The write runs on the downloader's executor, off the thread that delivered the
				// response.
				downloader.executor.execute(new AttachmentDownloader.DownloadTask(response, file, callback));
			}

			@Override
			public final void u(final ErrorResponse failure) {
				// Clearing the url lets a later update request it again.
				failPending(Downloads.this, attachment.url, failure, delegate);
			}
		}

		public final class DownloadCallback extends android.support.v4.media.a_2 {

			public final Attachment attachment;
			public final android.support.v4.media.a_2 delegate;

			public DownloadCallback(final Attachment attachment, final android.support.v4.media.a_2 delegate) {
				this.attachment = attachment;
				this.delegate = delegate;
			}

			@Override
			public final void B(final Object o) {
				final StoredFile success = (StoredFile) o;
				// The delegate runs before the url is cleared, so while it dispatches the action a
				// new update still treats the url as pending.
				delegate.B(success);
				synchronized (pendingUrls) {
					pendingUrls.remove(attachment.url);
				}
			}

			@Override
			public final void u(final ErrorResponse failure) {
				failPending(Downloads.this, attachment.url, failure, delegate);
			}
		}

		public static final class PendingAttachment {
			public final String name;
			public final long parentId;
			public final Attachment attachment;

			public PendingAttachment(final String name, final long parentId, final Attachment attachment) {
				this.name = name;
				this.parentId = parentId;
				this.attachment = attachment;
			}
		}

		private static String fileName(final String name) {
			// Keeps only the last path component, so a name with directories cannot add levels
			// under the target folder; null stays null.
			return name != null ? new File(name).getName() : null;
		}

		public static void failPending(final Downloads downloads, final String url, final ErrorResponse failure, final android.support.v4.media.a_2 delegate) {
			synchronized (downloads.pendingUrls) {
				downloads.pendingUrls.remove(url);
			}
			if (delegate != null) {
				delegate.u(failure);
			}
		}
	}
}
