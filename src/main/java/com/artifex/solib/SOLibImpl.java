/*
 * Lazily creates one shared instance and opens documents through a DocumentHandler bound to the
 * calling thread's Looper, whose load callback records the outcome in onLoad and acts on it in
 * run.
 */
package com.artifex.solib;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.artifex.mupdf.fitz.Document;

public class SOLibImpl extends SOLibBase {

	private static SOLibImpl instance = null;

	private SOLibImpl() {
	}

	public static SOLibImpl getInstance(Activity act) {
		if (instance == null) {
			Log.w("SOLib", "creating new SOLib");
			instance = new SOLibImpl();
			// The activity module is set up only when the instance is first created, so the act
			// passed on later calls is ignored.
			if (SOLibBase.activityModule == null)
				initActivity(act);
		}
		return instance;
	}

	@Override
	public SOBitmap createBitmap(int scalex, int scaley) {
		return new BitmapImpl(scalex, scaley);
	}

	@Override
	public SODoc openDocument(String path, ErrorCallback errorCallback,
			Context ctx) {
		final DocumentHandler handler = new DocumentHandler(Looper.myLooper(),
				errorCallback, ctx);
		handler.init();
		handler.getTaskRunner().setLoadCallback(new TaskRunner.LoadCallback() {
			// These flags carry onLoad's outcome over to run.
			private boolean loaded = false;
			private boolean needsPassword = false;

			@Override
			public void run() {
				// A null document leaves loaded false, so error 4 is reported and finishLoad is
				// never called.
				if (!loaded) {
					if (errorCallback != null) {
						errorCallback.onError(4, 0);
					}
					return;
				}

				if (needsPassword) {
					if (errorCallback != null) {
						errorCallback.onError(4096, 0);
					}
					return;
				}

				handler.finishLoad();
			}

			@Override
			public void onLoad() {
				Document doc = DocumentHandler.loadDocument(path);
				if (doc == null) {
					return;
				}
				loaded = true;
				handler.setDocument(doc);
				handler.setPath(path);
				// A password-protected document is still stored, but onDocumentReady is skipped
				// and run then reports 4096.
				if (doc.needsPassword()) {
					needsPassword = true;
				} else {
					handler.onDocumentReady();
				}
			}
		});
		return handler;
	}

	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}
}
