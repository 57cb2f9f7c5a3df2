package viewmodel;

import component.ComponentBuilderBase;

public final class SavedStateViewModelFactory extends androidx.lifecycle.a_2 {
    public final ComponentBuilderBase builder;

    /**
     * Only stores the builder. Creation behaviour comes from the base class.
     */
    public SavedStateViewModelFactory(ComponentBuilderBase builder) {
        super();
        this.builder = builder;
    }

}
