/*
 * Class with no fields or methods beyond the implicit constructor.
 */
package helpcenter;

public final class EmptyFactory {
}
