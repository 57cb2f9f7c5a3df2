/*
 * Builds the app-wide singletons and injects them into the application, its activities,
 * HomeFragment and the notification receiver. Each Provider field wraps a SingletonProvider, whose
 * get() picks a factory by its index. DoubleCheck caches the first result, so every injected field
 * gets the same instance. Factories reach one another through the component: the two DAOs come
 * from one AppDatabase, and FileRepository and NativeAdBinder reuse the AppPrefs instance.
 */
package app.di;

import android.content.Context;

import com.pelvivik.alldocument.pdfreader.App;
import com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.language.LanguageActivity;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.setting.SettingActivity;
import home.HomeFragment;
import com.torvozo.common.component.notify.NotificationReceive;
import com.torvozo.data.data.AppDatabase;

import modules.AppModule;
import androidx.room.RoomDatabase;
import ui.host.ContextHolder;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import notification.FileRepository;
import app.db.dao.FavoriteDao;
import app.db.dao.RecentDao;
import billing.BillingRepository;
import ads2.NativeAdBinder;
import appsettings.AppPrefs;
import config.AdConfig;
import java.util.Collections;
import java.util.Set;

public final class AppComponent extends ComponentBase {
   /**
    * Self-reference handed to RetainedComponentBuilder in retainedComponentBuilder, so child
    * components reach the same singletons.
    */
   public final AppComponent appComponent = this;
   public final AppModule appModule;
   public final ContextHolder contextModule;
   public Provider<AppPrefs> prefsStore;
   public Provider<FileRepository> fileRepository;
   public Provider<AppDatabase> database;
   public Provider<FavoriteDao> historyDao;
   public Provider<RecentDao> documentDao;
   public Provider<BillingRepository> adManager;
   public Provider<NativeAdBinder> settingsRepository;

   public AppComponent(AppModule appModule, ContextHolder contextModule) {
      this.appModule = appModule;
      this.contextModule = contextModule;
      // Each provider is DoubleCheck-wrapped, so its factory runs at most once and later get()
      // calls return the cached object. Nothing is built here, so the order of these lines does
      // not matter, even though historyDao (index 2) and documentDao (index 4) read database
      // (index 3) inside get().
      this.prefsStore = DoubleCheck.provider(new SingletonProvider<>(this, 0));
      this.fileRepository = DoubleCheck.provider(new SingletonProvider<>(this, 1));
      this.database = DoubleCheck.provider(new SingletonProvider<>(this, 3));
      this.historyDao = DoubleCheck.provider(new SingletonProvider<>(this, 2));
      this.documentDao = DoubleCheck.provider(new SingletonProvider<>(this, 4));
      this.adManager = DoubleCheck.provider(new SingletonProvider<>(this, 5));
      this.settingsRepository = DoubleCheck.provider(new SingletonProvider<>(this, 6));
   }

   @Override
   public final void injectNotificationReceive(NotificationReceive receive) {
      // The first get() builds FileRepository, which first pulls AppPrefs from prefsStore, so both
      // singletons exist after this line.
      receive.notificationCenter = this.fileRepository.get();
   }

   @Override
   public final void injectApp(App app) {
      // Every inject method only copies provider results into public fields of the target, so
      // state held in AppPrefs or BillingRepository is shared by App, the activities and
      // HomeFragment.
      app.sharedPref = this.prefsStore.get();
      app.notificationCenter = this.fileRepository.get();
      app.favoriteDAO = this.historyDao.get();
      app.recentDAO = this.documentDao.get();
      app.billingRepository = this.adManager.get();
   }

   @Override
   public final void injectSplashJoinActivity(SplashJoinActivity activity) {
      activity.sharedPref = this.prefsStore.get();
   }

   @Override
   public final void injectLanguageActivity(LanguageActivity activity) {
      activity.sharedPref = this.prefsStore.get();
      activity.nativeAdHelper = this.settingsRepository.get();
   }

   @Override
   public final void injectMainDocActivity(MainDocActivity activity) {
      activity.sharedPref = this.prefsStore.get();
      activity.billingRepository = this.adManager.get();
   }

   @Override
   public final void injectPremiumActivity(PremiumActivity activity) {
      activity.sharedPref = this.prefsStore.get();
      activity.billingRepository = this.adManager.get();
   }

   @Override
   public final void injectSettingActivity(SettingActivity activity) {
      activity.sharedPref = this.prefsStore.get();
      activity.billingRepository = this.adManager.get();
   }

   @Override
   public final void inject(HomeFragment homeFragment) {
      homeFragment.sharedPref = this.prefsStore.get();
      homeFragment.nativeAdHelper = this.settingsRepository.get();
   }

   @Override
   public final Set<Boolean> getFlagSet() {
      // No flags are contributed; callers get an empty, immutable set.
      return Collections.emptySet();
   }

   @Override
   public final RetainedComponentBuilder retainedComponentBuilder() {
      return new RetainedComponentBuilder(this.appComponent);
   }

   /**
    * Factory keyed by providerIndex; it builds a new object on each get() and relies on the
    * DoubleCheck wrapper in the constructor for caching.
    */
   public static final class SingletonProvider<T> implements Provider<T> {
      public final AppComponent appComponent;
      public final int providerIndex;

      public SingletonProvider(AppComponent appComponent, int providerIndex) {
         this.appComponent = appComponent;
         this.providerIndex = providerIndex;
      }

      @Override
      public final T get() {
         AppComponent appComponent = this.appComponent;
         int providerIndex = this.providerIndex;
         switch (providerIndex) {
            case 0: {
               Context context = appComponent.contextModule.appContext;
               // checkNotNullFromProvides throws a NullPointerException if the ContextHolder
               // carries no context, so the failure surfaces here instead of later inside
               // AppPrefs.
               dagger.internal.Preconditions.checkNotNullFromProvides(context);
               return (T) new AppPrefs(context);
            }
            case 1: {
               Context context = appComponent.contextModule.appContext;
               dagger.internal.Preconditions.checkNotNullFromProvides(context);
               // Reads the cached AppPrefs through the component rather than constructing one, so
               // FileRepository shares the instance the inject methods hand out.
               AppPrefs sharedPref = appComponent.prefsStore.get();
               return (T) new FileRepository(context, sharedPref);
            }
            case 2: {
               // The first DAO request opens the Room database through index 3; both DAO cases
               // share that one AppDatabase.
               AppDatabase database = appComponent.database.get();
               FavoriteDao favoriteDao = database.favoriteDao();
               dagger.internal.Preconditions.checkNotNullFromProvides(favoriteDao);
               return (T) favoriteDao;
            }
            case 3: {
               Context context = appComponent.contextModule.appContext;
               dagger.internal.Preconditions.checkNotNullFromProvides(context);
               RoomDatabase.Builder<AppDatabase> builder = new RoomDatabase.Builder<>(context, AppDatabase.class, "p28.db");
               // Room normally throws when a query runs on the main thread; this lets the DAOs be
               // called directly from UI code.
               builder.allowMainThreadQueries();
               return (T) builder.build();
            }
            case 4: {
               AppDatabase database = appComponent.database.get();
               RecentDao recentDao = database.recentDao();
               dagger.internal.Preconditions.checkNotNullFromProvides(recentDao);
               return (T) recentDao;
            }
            case 5: {
               Context context = appComponent.contextModule.appContext;
               dagger.internal.Preconditions.checkNotNullFromProvides(context);
               // The product identifier lists are read from AdConfig's static fields when the
               // repository is first requested.
               return (T) new BillingRepository(context, AdConfig.inAppProductIds, AdConfig.subscriptionProductIds, AdConfig.consumableProductIds);
            }
            case 6: {
               AppPrefs sharedPref = appComponent.prefsStore.get();
               return (T) new NativeAdBinder(sharedPref);
            }
            default:
               // An index without a case, such as 7, fails here, so adding a binding needs both a
               // new case and a matching constructor line.
               throw new AssertionError(providerIndex);
         }
      }
   }
}
