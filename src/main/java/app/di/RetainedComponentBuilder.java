/*
 * Builds an ActivityModule from two things: the application component fixed at construction and a
 * SavedStateHandleHolder supplied later through savedStateHandleHolder. The holder must be set
 * before build is called. The setter returns the builder so the two calls can be chained.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of the component kept across configuration changes (ActivityModule); it needs the
 * application component and the activity's saved-state holder.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;
    /**
     * Not final: it stays null until savedStateHandleHolder is called, and a second call replaces
     * the first holder.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // A null holder is rejected at the setter, before the field changes.
        dagger.internal.Preconditions.checkNotNull(holder);
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public final ActivityModule build() {
        // Fails here if savedStateHandleHolder was never called, so no module is built without a
        // holder.
        dagger.internal.Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityModule(this.appComponent, this.savedStateHandleHolder);
    }
}
