// Stand-in for the help-center SDK (not served): the services its parts share.
package app.pdfviewer.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.ui.split.ActivityComponentBuilder;
import app.ui.split.ClockProvider;
import helpcenter.ConversationsApi;
import helpcenter.FileStore;
import helpcenter.MessageSink;
import helpcenter.PreferenceStore;
import helpcenter.StorageCache;
import storage.DiskStorage;

public class Services {
    public final ConversationsApi conversationsApi;
    public final FileStore fileStore;
    public final PreferenceStore preferences;
    public final DiskStorage storage;
    public final StorageCache storageCache;
    public final ExecutorService executorService;
    public final ActivityComponentBuilder componentBuilder;
    public final ClockProvider clock;
    public final MessageSink messageSink;
    public final Executor executor;

    public Services(ConversationsApi conversationsApi, FileStore fileStore, PreferenceStore preferences, DiskStorage storage,
            StorageCache storageCache, ExecutorService executorService, ActivityComponentBuilder componentBuilder,
            ClockProvider clock, MessageSink messageSink, Executor executor) {
        this.conversationsApi = conversationsApi;
        this.fileStore = fileStore;
        this.preferences = preferences;
        this.storage = storage;
        this.storageCache = storageCache;
        this.executorService = executorService;
        this.componentBuilder = componentBuilder;
        this.clock = clock;
        this.messageSink = messageSink;
        this.executor = executor;
    }
}
