package app.di;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import home.ActivityInjector;

/**
 * The application component's contract: injection of the app, its receiver, its start screens and
 * the home page, and the entry points Hilt reads from the application (EntryPoints.get takes it as
 * a GeneratedComponent).
 */
public abstract class ComponentBase implements AppInjector, ScreenInjector, ServiceScreenInjector, ActivityInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public abstract Set<Boolean> getFlagSet();

    /** Hilt reads its fragment getContext() flags here. */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return getFlagSet();
    }

    /** Hilt's activity components start here (ActivityRetainedComponentManager). */
    @Override
    public abstract RetainedComponentBuilder retainedComponentBuilder();
}
