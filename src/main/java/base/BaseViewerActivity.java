/*
 * Gives the document viewer its own Hilt activity component and member injection. The component
 * manager is created lazily on first use and reused afterwards. Injection runs from a
 * context-available listener, which fires inside super.onCreate, before the subclass's onCreate
 * body can read sharedPref.
 */
package base;

import androidx.lifecycle.ViewModelProvider;

import com.artifex.sonui.editor.AppNUIActivityEx;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

import appsettings.AppPrefs;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the document viewer: the document activity with the app's component, which fills the
 * injected fields (the preferences) once, when the context first becomes available.
 */
public abstract class BaseViewerActivity extends AppNUIActivityEx implements GeneratedComponentManager<Object> {
    public AppPrefs sharedPref;

    /**
     * Volatile lets the double-checked creation in generatedComponent see a fully built manager
     * without taking the lock on every call.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseViewerActivity() {
        // The cast means only a ViewDocumentActivity can be injected, and the flag stops a later
        // dispatch from injecting a second time.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((ViewerActivityInjector) generatedComponent()).injectViewDocumentActivity((ViewDocumentActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the inherited one, so Hilt-built view models come from it
        // while others use the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
