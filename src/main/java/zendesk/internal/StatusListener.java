/*
 * Receives a ua1 status value and a ProviderMode in one call.
 */
package zendesk.internal;

import com.google.android.gms.internal.ads.ua1;

public interface StatusListener {
  void onStatus(ua1 status, ProviderMode mode);
}
