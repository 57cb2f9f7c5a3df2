/*
 * Function0 that yields the captured fragment's parent fragment each time it is invoked.
 */
package extensions;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityLambda extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public RequireActivityLambda(Fragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // requireParentFragment throws IllegalStateException when the fragment has no parent
        // fragment.
        return $this_activityViewModels.requireParentFragment();
    }
}
