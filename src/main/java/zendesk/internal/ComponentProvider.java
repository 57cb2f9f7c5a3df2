package zendesk.internal;

/**
 * Provides the settings (kind 0), the behavioral settings (kind 1) or the support defaults
 * (any other kind).
 */
public final class ComponentProvider implements wi.a_2<Object> {

  public final int kind;
  public final Object source;

  public ComponentProvider(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object get() {
    // Only kinds 0 and 1 read source; the default case ignores it.
    switch (kind) {
      case 0:
        return sdkSettingsProvider((SdkComponents) source).get();
      case 1:
        return behavioralSdkSettingsProvider((wi.a_2<KeyValueStorage>) source).get();
      default:
        return supportDefaultsProvider().get();
    }

  }
  wi.a_2<SdkSettings> sdkSettingsProvider(final SdkComponents source) {
    return new wi.a_2<SdkSettings>() {
      @Override public SdkSettings get() {
        // Kind 0 returns the same settings object on every call.
        final SdkSettings settings = source.settings;
        a.d_2.h(settings);
        return settings;
      }
    };
  }


  wi.a_2<BehavioralSdkSettings> behavioralSdkSettingsProvider(
      final wi.a_2<KeyValueStorage> storageProvider
  ) {
    return new wi.a_2<BehavioralSdkSettings>() {
      @Override public BehavioralSdkSettings get() {
        // Kind 1 fetches the storage again and builds a new BehavioralSdkSettings on each call.
        final KeyValueStorage keyValueStorage = storageProvider.get();
        return new BehavioralSdkSettings(keyValueStorage);
      }
    };
  }

  wi.a_2<helpcenter.SupportDefaults> supportDefaultsProvider() {
    return new wi.a_2<helpcenter.SupportDefaults>() {
      @Override public helpcenter.SupportDefaults get() {
        return new helpcenter.SupportDefaults();
      }
    };
  }
}
