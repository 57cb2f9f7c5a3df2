/*
 * Unregisters the stored push device. run reads the identifier and, if one exists, enqueues the
 * delete call; on success ClearStorageCallback clears the identifier and resets identity storage.
 * With no identifier, nothing is sent.
 */
package zendesk.internal;

import service.CallbackAdapter;

public final class PushDeviceRegistrar implements PushRegistrationTask {
  public final PushDeviceApi api;
  public final PushSettings pushSettings;
  public final IdentityStorage identityStorage;
  public final PushIdStorage identifierStorage;
  public final PushStorage pushStorage;


  public PushDeviceRegistrar(
      PushDeviceApi api,
      PushStorage pushStorage,
      PushSettings pushSettings,
      IdentityStorage identityStorage, PushIdStorage identifierStorage) {
    this.api = api;
    this.pushStorage = pushStorage;
    this.pushSettings = pushSettings;
    this.identityStorage = identityStorage;
    this.identifierStorage = identifierStorage;
  }

  @Override
  public void run() {
    final String id = identifierStorage.getIdentifier();
    Long timestamp = pushStorage.getTimestamp();

    // The call is asynchronous and storage is cleared only from its callback, so the identifier
    // stays readable until the deletion succeeds.
    if (id != null) {
      api.deleteDevice(id).enqueue(new CallbackAdapter<>(
          new ClearStorageCallback(this, timestamp)));
    }
  }
}
