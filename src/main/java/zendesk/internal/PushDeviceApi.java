package zendesk.internal;

/**
 * Retrofit mapping for the push notification device endpoint.
 */
public interface PushDeviceApi {

  /**
   * Success makes ClearStorageCallback wipe the stored identifier and the identity.
   */
  @am.b_2("/api/mobile/push_notification_devices/{id}.json")
  yl.b_2<Void> deleteDevice();
}
