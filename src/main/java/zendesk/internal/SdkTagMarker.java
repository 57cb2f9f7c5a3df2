package zendesk.internal;

/**
 * Marker interface.
 */
public interface SdkTagMarker {
}
