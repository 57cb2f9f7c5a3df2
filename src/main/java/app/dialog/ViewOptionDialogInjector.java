package app.dialog;

/**
 * Implemented by the fragment component. HiltViewOptionDialog casts its component to this and
 * passes the concrete dialog, once, on the first attach.
 */
public interface ViewOptionDialogInjector {
   void inject(ViewOptionDialog dialog);
}
