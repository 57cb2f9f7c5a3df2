package zendesk.internal;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

/**
 * Retrofit mapping for the push notification device endpoint.
 */
public interface PushDeviceApi {

  /**
   * Success makes ClearStorageCallback wipe the stored identifier and the identity.
   */
  @DELETE("/api/mobile/push_notification_devices/{id}.json")
  Call<Void> deleteDevice(@Path("id") String id);
}
