/*
 * Builds HiltViewModelFactory instances for activities and fragments. Each method fetches a
 * ViewModelComponentHolder through a Hilt entry point on the owner. It then combines the holder's
 * set of Hilt view-model class names and its component builder with the caller's delegate factory.
 * The delegate must not be null, or requireNonNull throws NullPointerException.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ComponentBuilder;
import dagger.hilt.EntryPoints;


import component.ComponentBuilderBase;

import java.util.Objects;
import java.util.Set;

public final class HiltViewModelFactories {

    public static final class ViewModelComponentHolder {
        /**
         * Binary names of Hilt view models; classes outside this set go to the delegate factory.
         */
        public final Set<String> viewModelKeys;
        public final ComponentBuilderBase builder;

        public ViewModelComponentHolder(Set<String> keys,ComponentBuilder componentBuilder){
            this.viewModelKeys = keys;
            this.builder = componentBuilder;
        }

    }
    public interface FragmentEntryPoint{
        ViewModelComponentHolder getFactory();
    }

    public interface ActivityEntryPoint{
        ViewModelComponentHolder getFactory();
    }



    public static HiltViewModelFactory createActivityFactory(ComponentActivity activity,
                                                             ViewModelProvider.Factory delegateFactory) {
        ViewModelComponentHolder entryPoint = ((ActivityEntryPoint) EntryPoints.get(
                activity, ActivityEntryPoint.class)).getFactory();
        Objects.requireNonNull(delegateFactory);
        return new HiltViewModelFactory(
                entryPoint.viewModelKeys, delegateFactory,entryPoint.builder);
    }

    public static HiltViewModelFactory createFragmentFactory(Fragment fragment,
                                                             ViewModelProvider.Factory delegateFactory) {

      ViewModelComponentHolder entryPoint = ((FragmentEntryPoint) EntryPoints.get(
                fragment, FragmentEntryPoint.class)).getFactory();
        Objects.requireNonNull(delegateFactory);
        return new HiltViewModelFactory(
                entryPoint.viewModelKeys, delegateFactory,entryPoint.builder);
    }
}
