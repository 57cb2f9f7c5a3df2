package component;

import androidx.lifecycle.SavedStateHandle;

/**
 * Builder of the view-model component: it takes the SavedStateHandle of the view model being made
 * and builds a component that provides the view-model map
 * (viewmodel.HiltViewModelFactory.ViewModelComponentEntryPoint).
 */
public interface ComponentBuilderBase {
    ComponentBuilderBase savedStateHandle(SavedStateHandle handle);

    Object build();
}
