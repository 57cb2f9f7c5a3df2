package app.dialog;

/**
 * Implemented by the fragment component. HiltGoToPageDialogFragment casts its component to this and
 * calls inject() once, on the first attach.
 */
public interface GoToPageDialogInjector {
   void inject();
}
