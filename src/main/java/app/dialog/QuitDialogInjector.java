/*
 * Injection hook that receives the concrete quit dialog fragment.
 */
package app.dialog;

public interface QuitDialogInjector {
   void inject(QuitDialogFragment fragment);
}
