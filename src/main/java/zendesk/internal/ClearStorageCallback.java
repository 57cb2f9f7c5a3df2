/*
 * On success, clears the registrar's push identifier and resets its identity storage; the
 * constructor sets next and callback to null, so nothing is forwarded.
 */
package zendesk.internal;

public final class ClearStorageCallback extends ChainedCallback {
  public final PushDeviceRegistrar storage;
  public final android.support.v4.media.a_2 callback;

  public ClearStorageCallback(PushDeviceRegistrar storage, Long timestamp) {
    super(null, 0);
    this.storage = storage;
    this.callback = null;
  }

  @Override
  public final void B(Object result) {
    Void value = (Void) result;
    storage.identifierStorage.clearIdentifier();
    storage.identityStorage.reset();
    if (callback != null) {
      callback.B(value);
    }
  }
}
