package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import immutable.ViewModelMap;
import javax.inject.Provider;

/**
 * The view-model component: it hands the view-model factories the providers of the app's view
 * models, keyed by class name. The app's own factory (viewmodel.HiltViewModelFactory) reads them
 * by name; Hilt's factory (DefaultViewModelFactories) reads them by class, through EntryPoints.
 */
public abstract class ViewModelModuleBase implements viewmodel.HiltViewModelFactory.ViewModelComponentEntryPoint,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
    public abstract ViewModelMap buildViewModels();

    @Override
    public final ViewModelMap getViewModelMap() {
        return buildViewModels();
    }

    /** The same providers keyed by class (Hilt's @HiltViewModelMap, a lazy class-key map). */
    @Override
    @SuppressWarnings("unchecked")
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.of((Map<String, Provider<ViewModel>>) (Map<String, ?>) buildViewModels());
    }

    /** None of the app's view models is built through an assisted factory. */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /** The class names of the view models this component builds (Hilt's @HiltViewModelMap.KeySet). */
    @SuppressWarnings("unchecked")
    public final Set<String> viewModelKeys() {
        return (Set<String>) buildViewModels().keySet();
    }

    /** The key set as Hilt's factory takes it: each view model class mapped to true. */
    public final Map<Class<?>, Boolean> viewModelKeyMap() {
        LinkedHashMap<String, Boolean> keys = new LinkedHashMap<>();
        for (String key : viewModelKeys()) {
            keys.put(key, Boolean.TRUE);
        }
        return LazyClassKeyMap.of(keys);
    }
}
