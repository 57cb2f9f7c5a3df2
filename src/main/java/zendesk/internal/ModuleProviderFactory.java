/*
 * Each get() selects a Provider factory by kind and invokes it right away. Kind 0 gives a new
 * CachingInterceptor, kind 1 a new RetryStorage, kind 2 a new PushDeviceIdStorage, and any other
 * kind the message sink held by a ConversationsScope. provider is cast to what the kind needs, so
 * a mismatched pair fails with ClassCastException at get().
 */
package zendesk.internal;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Creates the component selected by {@code kind} from the wrapped provider or scope.
 */
public final class ModuleProviderFactory implements Provider<Object> {

  public final int kind;
  public final Object provider;

  public ModuleProviderFactory(int kind, Object provider) {
    this.kind = kind;
    this.provider = provider;
  }

  @SuppressWarnings("unchecked")
  @Override public Object get() {
    switch (kind) {
      // Every call makes a new CachingInterceptor with its own lock map, so two such instances do
      // not serialize requests against each other.
      case 0: return cachingStorageProvider((Provider<KeyValueStorage>) provider).get();
      case 1: return retryStorageProvider((Provider<RetrySource>) provider).get();
      case 2: return pushDeviceIdStorage((Provider<KeyValueStorage>) provider).get();
      // Negative kinds and every kind above 2 land here.
      default: return messageSinkProvider((helpcenter.ConversationsScope) provider).get();
    }
  }

  private Provider<CachingInterceptor> cachingStorageProvider(
      final Provider<KeyValueStorage> storageProvider
  ) {
    return new Provider<CachingInterceptor>() {
      @Override public CachingInterceptor get() {
        return new CachingInterceptor(storageProvider.get());
      }
    };
  }

  private Provider<RetryStorage> retryStorageProvider(
      final Provider<RetrySource> storageProvider
  ) {
    return new Provider<RetryStorage>() {
      @Override public RetryStorage get() {
        return new RetryStorage(storageProvider.get());
      }
    };
  }

  Provider<PushIdStorage> pushDeviceIdStorage(
      final Provider<KeyValueStorage> storageProvider
  ) {
    return new Provider<PushIdStorage>() {
      @Override
      public PushIdStorage get() {
        // Declared as the PushIdStorage interface; callers receive the key-value backed
        // implementation.
        return new PushDeviceIdStorage(storageProvider.get());
      }
    };
  }

  Provider<helpcenter.MessageSink> messageSinkProvider(final helpcenter.ConversationsScope conversations) {
    return new Provider<helpcenter.MessageSink>() {
      @Override
      public helpcenter.MessageSink get() {
        helpcenter.MessageSink messageSink = conversations.messageSink;
        // A null sink on the scope fails with NullPointerException instead of being returned.
        Preconditions.checkNotNullFromProvides(messageSink);
        return messageSink;
      }
    };
  }
}
