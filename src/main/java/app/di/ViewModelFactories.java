/*
 * Registers five view models, each keyed by its fully qualified class-name string with a Provider
 * as the value, for lookup through the map built by buildViewModels. Each ViewModelProvider picks
 * a class by its index. No provider is cached, so every get() returns a new view model. All of
 * them except CreateFileViewModel receive the application component's shared AppPrefs.
 */
package app.di;

import com.torvozo.ui.handlefile.create.viewmodel.CreateFileViewModel;
import com.torvozo.ui.home.page.detail.viewmodel.DetailViewModel;
import com.torvozo.ui.home.viewmodel.MainViewModel;
import com.torvozo.ui.wellenia.page.tool.split.viewmodel.SplitViewModel;
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;

import collections.AppUtils;
import immutable.KeyedMap;
import immutable.ViewModelMap;
import javax.inject.Provider;

public final class ViewModelFactories extends ViewModelModuleBase {
   public ViewModelFactories.ViewModelProvider<CreateFileViewModel> createFileProvider;
   public ViewModelFactories.ViewModelProvider<DetailViewModel> detailProvider;
   public ViewModelFactories.ViewModelProvider<MainViewModel> mainProvider;
   public ViewModelFactories.ViewModelProvider<SplitViewModel> splitProvider;
   public ViewModelFactories.ViewModelProvider<ToolViewModel> toolProvider;

   /**
    * Indices 0 to 4 here must match the cases in ViewModelProvider.get().
    */
   public ViewModelFactories(AppComponent appComponent, ActivityModule activityModule) {
      this.createFileProvider = new ViewModelProvider<>(appComponent, 0);
      this.detailProvider = new ViewModelProvider<>(appComponent, 1);
      this.mainProvider = new ViewModelProvider<>(appComponent, 2);
      this.splitProvider = new ViewModelProvider<>(appComponent, 3);
      this.toolProvider = new ViewModelProvider<>(appComponent, 4);
   }

   @Override
   public final ViewModelMap buildViewModels() {
      ViewModelProvider<CreateFileViewModel> createFile = this.createFileProvider;
      ViewModelProvider<DetailViewModel> detail = this.detailProvider;
      ViewModelProvider<MainViewModel> main = this.mainProvider;
      ViewModelProvider<SplitViewModel> split = this.splitProvider;
      ViewModelProvider<ToolViewModel> tool = this.toolProvider;
      // Each key is checked non-null together with its provider before it is stored. A new view
      // model needs a field, a constructor line, a case in get(), a key entry and a larger array.
      KeyedMap.Entry[] entries = new KeyedMap.Entry[5];
      AppUtils.checkNotNullEntry("com.torvozo.ui.handlefile.create.viewmodel.CreateFileViewModel", createFile);
      entries[0] = new KeyedMap.Entry<>("com.torvozo.ui.handlefile.create.viewmodel.CreateFileViewModel", createFile);
      AppUtils.checkNotNullEntry("com.torvozo.ui.home.page.detail.viewmodel.DetailViewModel", detail);
      entries[1] = new KeyedMap.Entry<>("com.torvozo.ui.home.page.detail.viewmodel.DetailViewModel", detail);
      AppUtils.checkNotNullEntry("com.torvozo.ui.home.viewmodel.MainViewModel", main);
      entries[2] = new KeyedMap.Entry<>("com.torvozo.ui.home.viewmodel.MainViewModel", main);
      AppUtils.checkNotNullEntry("com.torvozo.ui.wellenia.page.tool.split.viewmodel.SplitViewModel", split);
      entries[3] = new KeyedMap.Entry<>("com.torvozo.ui.wellenia.page.tool.split.viewmodel.SplitViewModel", split);
      AppUtils.checkNotNullEntry("com.torvozo.ui.wellenia.viewmodel.ToolViewModel", tool);
      entries[4] = new KeyedMap.Entry<>("com.torvozo.ui.wellenia.viewmodel.ToolViewModel", tool);
      // The entries keep the order 0 to 4 set above.
      return new ViewModelMap<>(entries);
   }

   /**
    * Unlike AppComponent's providers, these are not DoubleCheck-wrapped, so no view-model instance
    * is shared between get() calls.
    */
   public static final class ViewModelProvider<T> implements Provider<T> {
      public final AppComponent appComponent;
      public final int providerIndex;

      public ViewModelProvider(AppComponent appComponent, int providerIndex) {
         this.appComponent = appComponent;
         this.providerIndex = providerIndex;
      }

      @Override
      public final T get() {
         switch (this.providerIndex) {
            case 0:
               return (T) (new CreateFileViewModel());
            case 1:
               // Only the AppPrefs dependency is cached; the view model itself is new each call.
               return (T) (new DetailViewModel(this.appComponent.prefsStore.get()));
            case 2:
               return (T) (new MainViewModel(this.appComponent.prefsStore.get()));
            case 3:
               return (T) (new SplitViewModel(this.appComponent.prefsStore.get()));
            case 4:
               return (T) (new ToolViewModel(this.appComponent.prefsStore.get()));
            default:
               // An index outside 0 to 4 means a constructor line and this switch are out of step.
               throw new AssertionError(this.providerIndex);
         }
      }
   }
}
