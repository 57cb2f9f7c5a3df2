/*
 * Injects the app's activities and builds what their fragments and view models need. Each activity
 * gets its own instance, built from the application component and the retained ActivityModule. The
 * injection methods copy values from the application component's providers into the activity's
 * fields. fragmentComponentBuilder hands this instance to a new fragment builder. Both factory
 * getters create a fresh view-model component builder over the same application component and
 * module on each call.
 */
package app.di;

import app.ads2.BannerAdManager;
import com.torvozo.ui.wellenia.ToolFileActivity;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.torvozo.ui.handlefile.create.CreateFileActivity;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.handlefile.view.ViewDocumentActivity;
import com.torvozo.ui.wellenia.page.tool.split.SplitActivity;

import app.handlefile.edit.EditActivityInjector;
import app.ui.createfile.CreateFileComponent;
import app.ui.split.SplitActivityComponent;
import base.ViewerActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import viewmodel.HiltViewModelFactories;

/**
 * The component of one activity (Hilt's activity component): it injects the app's Hilt activities
 * from the application component's singletons, builds the components of their fragments and hands
 * both view-model factories (the app's and Hilt's) the view-model component builder.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        HiltViewModelFactories.ActivityEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        ViewerActivityInjector, EditActivityInjector, SplitActivityComponent, CreateFileComponent,
        ToolFileActivityInjector {
    public final AppComponent appComponent;
    public final ActivityModule activityModule;
    /**
     * The activity this component serves. The injection methods take their target as an argument
     * instead of reading this field.
     */
    public final Activity activity;

    public ActivityComponentImpl(AppComponent appComponent, ActivityModule activityModule, Activity activity) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
        this.activity = activity;
    }

    /** For an activity that keeps no retained component of its own (the home screen's base). */
    public ActivityComponentImpl(AppComponent appComponent, Activity activity) {
        // Creates a new ActivityModule with no saved-state holder, so this component shares no
        // retained module with any other activity component.
        this(appComponent, new ActivityModule(appComponent), activity);
    }

    /**
     * Each call returns a new builder sharing this component. The fragment must be set on it
     * before build.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new Builder(this.appComponent, this.activityModule, this);
    }

    /** The view models built through the view-model component, and its builder (the app's factory). */
    @Override
    public final HiltViewModelFactories.ViewModelComponentHolder getFactory() {
        // builder.build() creates a view-model component only to read its key set. The same
        // builder is then passed into the holder for later builds.
        ComponentBuilder builder = new ComponentBuilder(this.appComponent, this.activityModule);
        return new HiltViewModelFactories.ViewModelComponentHolder(builder.build().viewModelKeys(), builder);
    }

    /** The same for Hilt's factory (DefaultViewModelFactories). */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Same pattern as getFactory, but it reads the key map, which is the form Hilt's
        // InternalFactoryFactory takes.
        ComponentBuilder builder = new ComponentBuilder(this.appComponent, this.activityModule);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(builder.build().viewModelKeyMap(), builder);
    }

    @Override
    public final void injectViewDocumentActivity(ViewDocumentActivity activity) {
        // Both fields come from the application component's providers; whether get() returns a
        // shared instance depends on how those providers are scoped there.
        activity.sharedPref = this.appComponent.prefsStore.get();
        activity.nativeAdHelper = this.appComponent.settingsRepository.get();
    }

    @Override
    public final void injectActivity(EditDocumentActivity activity) {
        activity.nativeAdHelper = this.appComponent.settingsRepository.get();
        activity.sharedPref = this.appComponent.prefsStore.get();
    }

    /** SplitActivity has no injected fields. */
    @Override
    public final void injectSplitActivity(SplitActivity activity) {
    }

    @Override
    public final void injectCreateFileActivity(CreateFileActivity activity) {
        activity.nativeAdHelper = this.appComponent.settingsRepository.get();
    }

    @Override
    public final void injectToolFileActivity(ToolFileActivity activity) {
        // sharedPref must be assigned before the next line, because the banner manager is
        // constructed with activity.sharedPref. Swapping the two lines would pass it whatever the
        // field held before injection.
        activity.sharedPref = this.appComponent.prefsStore.get();
        // Unlike the other injected fields, this one is created with new on each injection rather
        // than taken from a provider, so each activity instance gets its own manager.
        activity.bannerHelper = new BannerAdManager(activity, activity.sharedPref);
    }

    public static final class Builder implements FragmentComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityModule activityModule;
        public final ActivityComponentImpl activityComponent;
        public Fragment fragment;

        public Builder(AppComponent appComponent, ActivityModule activityModule, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityModule = activityModule;
            this.activityComponent = activityComponent;
        }

        @Override
        public final Builder fragment(Fragment fragment) {
            // Rejects a null fragment immediately, before build is reached.
            dagger.internal.Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
            return this;
        }

        @Override
        public final FragmentComponentImpl build() {
            // Throws if fragment() was never called. Each build returns a new
            // FragmentComponentImpl that shares this activity component and module.
            dagger.internal.Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentComponentImpl(this.appComponent, this.activityModule, this.activityComponent, this.fragment);
        }
    }
}
