package zendesk.internal;

import android.content.Context;

/**
 * Holds the application context and the settings handed to the providers.
 */
public final class SdkComponents {

  public final Context applicationContext;
  public final SdkSettings settings;

  public SdkComponents(Context applicationContext, SdkSettings settings) {
    // Keeps the application context rather than the one passed in. A null context throws
    // NullPointerException here.
    this.applicationContext = applicationContext.getApplicationContext();
    this.settings = settings;
  }
}
