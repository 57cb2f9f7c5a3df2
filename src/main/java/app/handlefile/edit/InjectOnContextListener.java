/*
 * Context listener that the injectable editing activity registers on itself. When the activity's
 * context becomes available, it asks the activity's generated component to inject that activity,
 * guarded by the activity's shared injected flag.
 */
package app.handlefile.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final InjectableEditActivity owner;

    public InjectOnContextListener(InjectableEditActivity owner) {
        this.owner = owner;
    }

    // Injects the activity once, as soon as its context is available.
    @Override
    public final void onContextAvailable(Context context) {
        InjectableEditActivity owner = this.owner;
        if (!owner.injected) {
            // The flag is set before injecting, so a repeated context callback finds it true and
            // does not inject a second time.
            owner.injected = true;
            ((EditActivityInjector) owner.generatedComponent()).injectActivity((EditDocumentActivity) owner);
        }
    }
}
