/*
 * Base editing activity that wires up dependency injection. Its constructor registers a listener
 * that injects the activity on the first context callback. generatedComponent lazily builds a
 * single component manager, and every later call reuses it. The default view model factory is
 * wrapped by Hilt's activity factory.
 */
package app.handlefile.edit;

import androidx.lifecycle.ViewModelProvider;

import com.artifex.sonui.editor.AppNUIActivityEx;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableEditActivity extends AppNUIActivityEx implements GeneratedComponentManager<Object> {
    /**
     * Marked volatile so the unlocked first check in generatedComponent sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by InjectOnContextListener so that injection runs at most once.
     */
    public boolean injected = false;

    public InjectableEditActivity() {
        addOnContextAvailableListener(new InjectOnContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
