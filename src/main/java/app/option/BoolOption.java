/*
 * Marker subclass of OptionTable for the four boolean handlers registered there.
 */
package app.option;

public abstract class BoolOption extends OptionTable {
}
