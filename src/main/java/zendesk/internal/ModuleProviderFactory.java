package zendesk.internal;

/**
 * Creates the component selected by {@code kind} from the wrapped provider or scope.
 */
public final class ModuleProviderFactory implements wi.a_2<Object> {

  /**
   * Kinds: 0 is the caching interceptor, 1 is retry storage, 2 is push id storage, and anything
   * else is the message sink.
   */
  public final int kind;
  public final Object provider;

  public ModuleProviderFactory(int kind, Object provider) {
    this.kind = kind;
    this.provider = provider;
  }

  @SuppressWarnings("unchecked")
  @Override public Object get() {
    // provider must match the kind. In the default case, a non-ConversationsScope throws
    // ClassCastException. Each call builds a fresh instance and nothing is cached.
    switch (kind) {
      case 0: return cachingStorageProvider((wi.a_2<KeyValueStorage>) provider).get();
      case 1: return retryStorageProvider((wi.a_2<RetrySource>) provider).get();
      case 2: return pushDeviceIdStorage((wi.a_2<KeyValueStorage>) provider).get();
      default: return messageSinkProvider((helpcenter.ConversationsScope) provider).get();
    }
  }

  private wi.a_2<CachingInterceptor> cachingStorageProvider(
      final wi.a_2<KeyValueStorage> storageProvider
  ) {
    return new wi.a_2<CachingInterceptor>() {
      @Override public CachingInterceptor get() {
        return new CachingInterceptor(storageProvider.get());
      }
    };
  }

  private wi.a_2<RetryStorage> retryStorageProvider(
      final wi.a_2<RetrySource> storageProvider
  ) {
    return new wi.a_2<RetryStorage>() {
      @Override public RetryStorage get() {
        return new RetryStorage(storageProvider.get());
      }
    };
  }

  wi.a_2<PushIdStorage> pushDeviceIdStorage(
      final wi.a_2<KeyValueStorage> storageProvider
  ) {
    return new wi.a_2<PushIdStorage>() {
      @Override
      public PushIdStorage get() {
        return new PushDeviceIdStorage(storageProvider.get());
      }
    };
  }

  wi.a_2<helpcenter.MessageSink> messageSinkProvider(final helpcenter.ConversationsScope conversations) {
    return new wi.a_2<helpcenter.MessageSink>() {
      @Override
      public helpcenter.MessageSink get() {
        // Returns the scope's existing sink, so repeated calls share one object.
        helpcenter.MessageSink messageSink = conversations.messageSink;
        a.d_2.h(messageSink);
        return messageSink;
      }
    };
  }
}
