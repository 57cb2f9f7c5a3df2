package zendesk.internal;

/**
 * PushDeviceIdStorage backs all three methods with one storage key.
 */
public interface PushIdStorage {
  /**
   * @return the stored identifier
   */
  String getIdentifier();

  /**
   * Remove the identifier from storage
   */
  void clearIdentifier();

  /**
   * Store the identifier
   * @param identifier the new identifier
   */
  void setIdentifier(String identifier);
}
