/*
 * Each get() picks a Provider factory by kind and calls it at once, so no result is cached between
 * calls. Kind 0 reads settings from an SdkComponents, kind 1 wraps whatever KeyValueStorage its
 * provider returns in a new BehavioralSdkSettings, and other kinds build new SupportDefaults.
 * source is cast without a check, so it must match the kind.
 */
package zendesk.internal;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides the settings (kind 0), the behavioral settings (kind 1) or the support defaults
 * (any other kind).
 */
public final class ComponentProvider implements Provider<Object> {

  public final int kind;
  public final Object source;

  public ComponentProvider(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object get() {
    switch (kind) {
      case 0:
        // A wrong source type throws ClassCastException; null settings fail the Dagger check with
        // NullPointerException.
        return sdkSettingsProvider((SdkComponents) source).get();
      case 1:
        return behavioralSdkSettingsProvider((Provider<KeyValueStorage>) source).get();
      default:
        // source is not read for these kinds.
        return supportDefaultsProvider().get();
    }

  }
  Provider<SdkSettings> sdkSettingsProvider(final SdkComponents source) {
    return new Provider<SdkSettings>() {
      @Override public SdkSettings get() {
        final SdkSettings settings = source.settings;
        Preconditions.checkNotNullFromProvides(settings);
        return settings;
      }
    };
  }


  Provider<BehavioralSdkSettings> behavioralSdkSettingsProvider(
      final Provider<KeyValueStorage> storageProvider
  ) {
    return new Provider<BehavioralSdkSettings>() {
      @Override public BehavioralSdkSettings get() {
        final KeyValueStorage keyValueStorage = storageProvider.get();
        return new BehavioralSdkSettings(keyValueStorage);
      }
    };
  }

  Provider<helpcenter.SupportDefaults> supportDefaultsProvider() {
    return new Provider<helpcenter.SupportDefaults>() {
      @Override public helpcenter.SupportDefaults get() {
        return new helpcenter.SupportDefaults();
      }
    };
  }
}
