/*
 * Holds what outlives a single activity instance across configuration changes, and builds the
 * per-instance ActivityComponentImpl. Callers obtain a builder from activityComponentBuilder, set
 * the activity and call build. Each component built this way shares this module, its application
 * component and its retained lifecycle.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The component kept across an activity's configuration changes (Hilt's activity-retained
 * component); its activity and view-model components are built from it and from the application
 * component.
 */
public final class ActivityModule implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent appComponent;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Wrapped in DoubleCheck, so the lifecycle is created on the first get and the same instance
     * is returned afterwards, even with concurrent callers.
     */
    public final Provider<ActivityRetainedLifecycle> retainedLifecycle;

    public ActivityModule(AppComponent appComponent) {
        // Leaves savedStateHandleHolder null, so code reading that field through a module built
        // here gets null.
        this(appComponent, null);
    }

    public ActivityModule(AppComponent appComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.appComponent = appComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
        this.retainedLifecycle = DoubleCheck.provider(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    /** Builds the component of one activity instance. */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // A new builder on each call, bound to this module. The activity must be set before build.
        return new Builder(this.appComponent, this);
    }

    /** Hilt clears this lifecycle when the activity is finished for good. */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the single lifecycle held by this module; each call yields the same object.
        return this.retainedLifecycle.get();
    }

    public static final class Builder implements ActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityModule activityModule;
        public Activity activity;

        public Builder(AppComponent appComponent, ActivityModule activityModule) {
            this.appComponent = appComponent;
            this.activityModule = activityModule;
        }

        @Override
        public final Builder activity(Activity activity) {
            // A null activity is rejected here rather than at build.
            dagger.internal.Preconditions.checkNotNull(activity);
            this.activity = activity;
            return this;
        }

        @Override
        public final ActivityComponentImpl build() {
            // Throws if activity() was not called first.
            dagger.internal.Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityComponentImpl(this.appComponent, this.activityModule, this.activity);
        }
    }
}
