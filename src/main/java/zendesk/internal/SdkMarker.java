package zendesk.internal;

/**
 * Marker interface.
 */
public interface SdkMarker {
}
