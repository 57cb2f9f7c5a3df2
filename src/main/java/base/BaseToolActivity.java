/*
 * Sets the start order of the tool screens: member injection (for ToolFileActivity only),
 * super.onCreate, content view, setupContent, observeViewModel, then setupClickListeners, so
 * observers are attached before any click can reach them. The default view-model factory is
 * wrapped so that ToolViewModel is built here from the app component's preferences. Any other view
 * model class is still handed to the factory the activity would otherwise use.
 */
package base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.ui.wellenia.ToolFileActivity;
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;

import app.di.AppComponent;
import id.LocaleHelper;

/**
 * Base of the tool screens: shows the binding's root, then runs setupContent, observeViewModel and
 * setupClickListeners. Its ToolViewModel (which takes the app's preferences) is built here, so
 * the activity and its fragments share one.
 */
public abstract class BaseToolActivity<T extends ViewBinding> extends app.di.InjectingActivity {
    private T binding;

    public abstract T createBinding();

    public abstract void setupContent(Bundle savedInstanceState);

    public abstract void setupClickListeners();

    public void observeViewModel() {
    }

    public final T getBinding() {
        return binding;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase, App.Companion.getApp().getLocale()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Other tool screens get no member injection here. ToolFileActivity's fields are filled
        // before super.onCreate runs.
        if (this instanceof ToolFileActivity) {
            ((app.di.ToolFileActivityInjector) generatedComponent()).injectToolFileActivity((ToolFileActivity) this);
        }
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        setupContent(savedInstanceState);
        observeViewModel();
        setupClickListeners();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is fetched on each call and is the fallback for every class except
        // ToolViewModel.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <V extends ViewModel> V create(@NonNull Class<V> modelClass, @NonNull CreationExtras extras) {
                // An exact class match, so a subclass of ToolViewModel goes to the default
                // factory. The preferences come from the component's provider each time a model is
                // created.
                if (modelClass == ToolViewModel.class) {
                    AppComponent component = (AppComponent) App.Companion.getApp().generatedComponent();
                    return (V) new ToolViewModel(component.prefsStore.get());
                }
                // Creation extras are handed over unchanged, so the default factory sees exactly
                // what the caller passed.
                return defaultFactory.create(modelClass, extras);
            }
        };
    }
}
