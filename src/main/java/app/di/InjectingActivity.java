package app.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of an activity whose fragments are Hilt fragments (the tool screens): it holds the
 * activity's component (ActivityComponentImpl, built through Hilt's ActivityComponentManager),
 * which injects the activity's own fields (BaseToolActivity) and from which each of its fragments
 * gets its own component.
 */
public abstract class InjectingActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
