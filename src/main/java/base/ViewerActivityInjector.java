package base;

import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

/** Implemented by the app's component: fills the document viewer's injected fields. */
public interface ViewerActivityInjector {
    /** Called once per activity instance, when its context first becomes available. */
    void injectViewDocumentActivity(ViewDocumentActivity activity);
}
