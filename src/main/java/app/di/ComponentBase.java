package app.di;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import home.ActivityInjector;

/**
 * The application component's contract: injection of the app, its receiver, its start screens and
 * the home page.
 */
public abstract class ComponentBase implements AppInjector, ScreenInjector, ActivityInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public abstract Set<Boolean> getFlagSet();

    /** Hilt reads its fragment getContext() flags here. */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return getFlagSet();
    }

    public abstract RetainedComponentBuilder retainedComponentBuilder();
}
