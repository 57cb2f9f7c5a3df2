/*
 * Declares a single no-argument injection hook used by dialog base classes.
 */
package app.dialog;

public interface DialogInjector {
   void inject();
}
