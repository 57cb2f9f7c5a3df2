// Stand-in for the help-center SDK (not served): the support service.
package app.pdfviewer.core;

import android.content.Context;

import app.ui.split.DataStore;

public final class SupportService {
    public final Context context;
    public final DataStore store;
    public final cache.RequestCache cache;

    public SupportService(Context context, DataStore store, cache.RequestCache cache) {
        this.context = context;
        this.store = store;
        this.cache = cache;
    }
}
