/*
 * Empty interface that declares no methods.
 */
package helpcenter;

public interface Marker {
}
