/*
 * Keeps one push device identifier in KeyValueStorage under a single fixed key. setIdentifier
 * ignores null, so removal has to go through clearIdentifier.
 */
package zendesk.internal;

public final class PushDeviceIdStorage implements PushIdStorage {
  public final KeyValueStorage storage;

  public PushDeviceIdStorage(KeyValueStorage storage) {
    this.storage = storage;
  }

  @Override
  public String getIdentifier() {
    return storage.getString("pushDeviceIdentifier");
  }

  @Override
  public void clearIdentifier() {
    storage.remove("pushDeviceIdentifier");
  }

  @Override
  public void setIdentifier(String registrationId) {
    if (registrationId != null) {
      storage.putString("pushDeviceIdentifier", registrationId);
    }
  }
}
