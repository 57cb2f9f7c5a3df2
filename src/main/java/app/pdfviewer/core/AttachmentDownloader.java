/*
 * Saves an HTTP response body to disk on a worker thread and reports the result. The outer class
 * just carries the OkHttp client and executor; DownloadTask streams the response into the stored
 * file, releases both, then calls B with the file or u with an error.
 */
package app.pdfviewer.core;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import errors.BasicErrorResponse;
import logging.Logger;
import storage.StoredFile;
import utils.CursorUtils;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.Okio;
import okio.RealBufferedSink;

public final class AttachmentDownloader {

  public final OkHttpClient client;
  public final Executor executor;

  public AttachmentDownloader  (OkHttpClient  client, ExecutorService  executor) {
    this.client   = client;
    this.executor = executor;
  }


  public static final class DownloadTask implements Runnable {
	  public final StoredFile      file;
	  public final ResponseBody         response;
	  public final android.support.v4.media.a_2  callback;

	  public DownloadTask(ResponseBody response, StoredFile file, AttachmentLoader.Downloads.DownloadCallback callback) {
		  this.response = response;
		  this.file     = file;
		  this.callback = callback;
	  }

	  @Override
	  public final void run() {
		  BasicErrorResponse failure = null;
		  RealBufferedSink     writer = null;

		  try {
			  writer = new RealBufferedSink(Okio.sink(file.file));
			  writer.writeAll(response.source());
			  writer.close();

		  } catch (IOException ex) {
			  Logger.error("Unable to save attachment to disk. Error: '%s'", ex.getMessage());
			  failure = new BasicErrorResponse(ex.getMessage(), 0);

		  } finally {
			  // Runs before the callback, so both resources are released first; it also closes the
			  // sink when writeAll threw before close.
			  CursorUtils.closeQuietly(writer);
			  CursorUtils.closeQuietly(response);
		  }

		  // Without a callback, a success goes unreported and a failure is only logged.
		  if (callback != null) {
			  if (failure == null)
				  callback.B(file);
			  else
				  callback.u(failure);
		  }
	  }

  }
}
