/*
 * Creates Hilt view models that need a SavedStateHandle. The AndroidX base class supplies the
 * handle. Each create call builds a new view-model component around that handle before looking up
 * the provider.
 */
package viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import component.ComponentBuilderBase;

import javax.inject.Provider;

public final class SavedStateViewModelFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {
    public final ComponentBuilderBase builder;

    public SavedStateViewModelFactory(ComponentBuilderBase builder) {
        super();
        this.builder = builder;
    }

    /**
     * Builds a view-model component for the handle and takes the view model from its provider map,
     * keyed by the class's binary name.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        HiltViewModelFactory.ViewModelComponentEntryPoint component =
                (HiltViewModelFactory.ViewModelComponentEntryPoint) builder.savedStateHandle(handle).build();
        Provider<? extends ViewModel> provider = (Provider<? extends ViewModel>) component.getViewModelMap().get(modelClass.getName());
        // Fails fast with IllegalStateException when a class was routed here but has no provider
        // in the component's map.
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName()
                    + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        return (T) provider.get();
    }

}
