/*
 * Subclass of a_2 that declares and overrides nothing.
 */
package helpcenter;

public final class EmptyBroadcast extends android.support.v4.media.a_2 {
}
