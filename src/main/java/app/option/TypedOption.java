/*
 * Marker subclass of OptionTable for the non-boolean handlers registered there, including
 * firstOption and secondOption.
 */
package app.option;

public abstract class TypedOption extends OptionTable {
}
