/*
 * Picks a factory for each view-model class. Names listed in classNames are created by the
 * saved-state factory backed by the Hilt view-model component, and all other classes go to the
 * delegate. Both create overloads apply the same rule. The CreationExtras overload forwards the
 * extras to the chosen factory.
 */
package viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import immutable.ViewModelMap;

import component.ComponentBuilderBase;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Set;

public final class HiltViewModelFactory implements ViewModelProvider.Factory{
    public final SavedStateViewModelFactory savedStateFactory;
    public final ViewModelProvider.Factory delegate;
    public final Set<String> classNames;

    public interface ViewModelComponentEntryPoint {

        public ViewModelMap getViewModelMap();
    }


    public HiltViewModelFactory(Set<String> classNames, ViewModelProvider.Factory delegate,ComponentBuilderBase componentBuilder){
        this.classNames = classNames;
        this.delegate = delegate;
        this.savedStateFactory = new SavedStateViewModelFactory(componentBuilder);
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Matching uses getName, the binary name, so a nested class must appear as Outer$Inner.
        if (this.classNames.contains(modelClass.getName())) {
            return savedStateFactory.create(modelClass);
        }

        return delegate.create(modelClass);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final ViewModel create(@NonNull Class modelClass, @NonNull CreationExtras extras) {
        if (this.classNames.contains(modelClass.getName())) {
            return savedStateFactory.create(modelClass, extras);
        }

        return delegate.create(modelClass, extras);
    }
}
