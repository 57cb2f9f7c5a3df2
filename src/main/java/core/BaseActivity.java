package core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.home.viewmodel.MainViewModel;

import app.di.AppComponent;
import app.di.ScreenInjector;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.base.BaseBindingActivity;

/**
 * Base of the home screen, on the app's base screen (BaseBindingActivity, whose base context the
 * print path reads): injects it, shows its binding's root, then runs initialize, setupBilling and
 * setupListeners. Its fragments are injected through it, and its view models that take the app's
 * preferences are built here.
 */
public abstract class BaseActivity extends BaseBindingActivity<ViewBinding> implements GeneratedComponentManager<Object> {
    public boolean injected = false;

    private Object component;

    public abstract Object createViewBinding();

    public abstract void setupListeners();

    public abstract void initialize(Bundle savedInstanceState);

    public abstract void setupBilling();

    @Override
    public ViewBinding createBinding() {
        return (ViewBinding) createViewBinding();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        inject();
        initialize(savedInstanceState);
    }

    @Override
    public void setupViews() {
        setupBilling();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ScreenInjector) App.Companion.getApp().generatedComponent()).injectMainDocActivity((MainDocActivity) this);
        }
    }

    /**
     * The component its fragments are injected from (Hilt's FragmentComponentManager looks it up
     * here): the activity component, which builds each fragment's component.
     */
    @Override
    public final Object generatedComponent() {
        if (component == null) {
            component = new app.di.ActivityComponentImpl((AppComponent) App.Companion.getApp().generatedComponent(), this);
        }
        return component;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        AppComponent component = (AppComponent) App.Companion.getApp().generatedComponent();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                if (modelClass == MainViewModel.class) {
                    return (T) new MainViewModel(component.prefsStore.get());
                }
                return defaultFactory.create(modelClass, extras);
            }
        };
    }

    /** Hilt's entry point for building a fragment's component. */
    public static final class FragmentEntryPoint implements FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        public final AppComponent appComponent;

        public FragmentEntryPoint(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                    return this;
                }

                @Override
                public dagger.hilt.android.components.FragmentComponent build() {
                    return new InjectingFragmentComponent(appComponent);
                }
            };
        }
    }

    /** A fragment component that injects through the application component. */
    public static final class InjectingFragmentComponent implements dagger.hilt.android.components.FragmentComponent, home.ActivityInjector,
            viewmodel.HiltViewModelFactories.FragmentEntryPoint {
        public final AppComponent appComponent;

        public InjectingFragmentComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(home.HomeFragment homeFragment) {
            appComponent.inject(homeFragment);
        }

        /** The fragment's Hilt view models (HiltViewModelFactories): those that ViewModelFactories builds. */
        @Override
        public viewmodel.HiltViewModelFactories.ViewModelComponentHolder getFactory() {
            app.di.ComponentBuilder builder = new app.di.ComponentBuilder(appComponent, new app.di.ActivityModule(appComponent));
            java.util.Set<String> keys = ((app.di.ViewModelFactories) builder.build()).buildViewModels().keySet();
            return new viewmodel.HiltViewModelFactories.ViewModelComponentHolder(keys, builder);
        }
    }
}
