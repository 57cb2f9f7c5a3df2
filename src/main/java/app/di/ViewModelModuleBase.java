package app.di;

import immutable.ViewModelMap;
import viewmodel.HiltViewModelFactory;

/**
 * The view-model component: it hands the Hilt view-model factory the providers of the app's view
 * models, keyed by class name.
 */
public abstract class ViewModelModuleBase implements HiltViewModelFactory.ViewModelComponentEntryPoint {
    public abstract ViewModelMap buildViewModels();

    @Override
    public final ViewModelMap getViewModelMap() {
        return buildViewModels();
    }
}
