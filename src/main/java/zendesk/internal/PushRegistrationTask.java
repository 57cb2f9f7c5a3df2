/*
 * Single-method task; PushDeviceRegistrar implements run to unregister the stored device.
 */
package zendesk.internal;

public interface PushRegistrationTask {
  void run();
}
