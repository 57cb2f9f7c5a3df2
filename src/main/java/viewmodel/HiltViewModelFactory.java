package viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.x0_2;

import collections.ViewModelMap;

import component.ComponentBuilderBase;

import extras.ViewModelExtras;

import java.util.Set;

/**
 * Routes each view model request by fully qualified class name. Listed names go to the saved-state
 * factory, and all others go to delegate.
 */
public final class HiltViewModelFactory implements x0_2.b_2{
    public final SavedStateViewModelFactory savedStateFactory;
    public final x0_2.b_2 delegate;
    public final Set<String> classNames;

    public interface ViewModelComponentEntryPoint {

        public ViewModelMap getViewModelMap();
    }


    public HiltViewModelFactory(Set<String> classNames, x0_2.b_2 delegate,ComponentBuilderBase componentBuilder){
        this.classNames = classNames;
        this.delegate = delegate;
        this.savedStateFactory = new SavedStateViewModelFactory(componentBuilder);
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final <T extends u0_2> T a(@NonNull Class<T> modelClass) {
        // Matching uses getName(), so a nested class must be listed by its binary name, such as
        // Outer$Inner.
        if (this.classNames.contains(modelClass.getName())) {
            return savedStateFactory.a(modelClass);
        }

        return delegate.a(modelClass);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public final u0_2 b(@NonNull Class modelClass, @NonNull ViewModelExtras extras) {
        // Same routing as a(), with the creation extras passed through.
        if (this.classNames.contains(modelClass.getName())) {
            return savedStateFactory.b(modelClass, extras);
        }

        return delegate.b(modelClass, extras);
    }
}
