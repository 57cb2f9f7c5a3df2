package extensions;

import androidx.fragment.app.Fragment;

import functions.Function0;
import runtime.LambdaBase;

public final class RequireActivityLambda extends LambdaBase implements Function0 {
    public final Fragment $this_activityViewModels;

    public RequireActivityLambda(Fragment fragment) {
        super(0);
        $this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // Evaluated on every invoke; the fragment is held, not the result.
        return $this_activityViewModels.g0();
    }
}
