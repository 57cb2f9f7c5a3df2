/*
 * Each get() wraps source in the factory chosen by kind and calls it once, so every call yields a
 * new object. DeviceInfo and the directory File read a Context from source, LocaleInterceptor
 * reads an SdkStorage, and the mapper casts whatever source returns to RequestDataSource. The
 * element type of source is unchecked until the value is used.
 */
package zendesk.internal;

import android.content.Context;

import java.io.File;
import javax.inject.Provider;

/**
 * Provides the device info (kind 0), the locale interceptor (kind 1), the storage directory
 * (kind 2) or the request data mapper (any other kind).
 */
public final class StorageProvider implements Provider<Object> {
  public final int kind;
  public final Provider source;

  public StorageProvider(Provider source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override public Object get() {
    switch (kind) {
      case 0: return deviceInfoProvider(source).get();
      case 1: return localeInterceptorProvider(source).get();
      case 2: return directoryProvider(source).get();
      // Negative kinds and every kind above 2 fall here.
      default: return requestDataMapperProvider(source).get();
    }
  }

  @SuppressWarnings("unchecked")
  private Provider<DeviceInfo> deviceInfoProvider(Provider source) {
    final Provider<Context> context = source;
    return new Provider<DeviceInfo>() {
      @Override public DeviceInfo get() {
        return new DeviceInfo(context.get());
      }
    };
  }

  @SuppressWarnings("unchecked")
  private Provider<LocaleInterceptor> localeInterceptorProvider(Provider source) {
    final Provider<SdkStorage> fileStorage = source;
    return new Provider<LocaleInterceptor>() {
      @Override public LocaleInterceptor get() {
        SdkStorage storage = fileStorage.get();

        // The storage is fetched when the interceptor is built, so each LocaleInterceptor keeps
        // the SdkStorage current at that time.
        return new LocaleInterceptor(storage);
      }
    };
  }

  @SuppressWarnings("unchecked")
  private Provider<File> directoryProvider(Provider source) {
    final Provider<Context> context = source;
    return new Provider<File>() {
      @Override public File get() {
        // Only the File path is built, a zendesk folder under the app's files directory; nothing
        // here creates it on disk.
        return new File(context.get().getFilesDir(), "zendesk");
      }
    };
  }

  Provider<helpcenter.RequestDataMapper> requestDataMapperProvider(final Provider source) {
    return new Provider<helpcenter.RequestDataMapper>() {
      @Override public helpcenter.RequestDataMapper get() {
        final Object object = source.get();
        // A source value of another type fails here with ClassCastException.
        return new helpcenter.RequestDataMapper((helpcenter.RequestDataSource) object);
      }
    };
  }
}
