/*
 * Hosts the two-tab home screen: a ViewPager2 that cannot be swiped, holding the home and
 * document-detail fragments and kept in step with a bottom navigation bar, plus a create button.
 * It also runs premium billing and storage-permission handling, and opens a document passed in the
 * launch intent's data. initialize builds the pager and the daily reward, setupListeners links the
 * pager to the navigation, and setupBilling registers the billing observer and watches two
 * view-model flags that hide or show the bottom bar. sharedPref and billingRepository are public
 * fields this class only reads, and reading either while it is null throws. When no documents are
 * loaded, onResume runs checkStoragePermission, which leads either to the system dialog or to
 * PermissionDialogFragment; their answers come back in onRequestPermissionsResult and
 * onPermissionResult.
 */
package com.torvozo.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import adapter.DetailPagerAdapter;
import appsettings.AppPrefs;
import app.base.BindingFragment;
import billing.BillingObserver;
import billing.BillingRepository;
import app.binding.CoordinatorBinding;
import collections.AppUtils;
import core.BaseActivity;
import app.detail.DocumentDetailFragment;
import app.dialog.ExitPurchaseDialogFragment;
import app.dialog.FailedInitDialog;
import app.dialog.MainClickHandler;
import app.dialog.PermissionDialogFragment;
import app.dialog.QuitDialogFragment;
import app.dialog.RateDialogFragment;
import app.dialog.RemoveAdsDialog;
import app.docfile.DocFileProvider;
import event.FileLoadStateEvent;
import extensions.DialogHelper;
import extensions.SharedPrefsKt;
import extensions.ViewUtils;
import home.HomeFragment;
import model.UserReward;
import navigation.BottomNavItemListener;
import tasks.ActivityRunnable;

import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.Utilities;
import com.facebook.shimmer.ShimmerFrameLayout;
import utils.DateUtils;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.viewmodel.MainViewModel;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

public final class MainDocActivity extends BaseActivity implements PermissionDialogFragment.PermissionResultListener, RemoveAdsDialog.RemoveAdsCallback {
    /**
     * Holds both legacy storage permissions. checkStoragePermission needs every one of them
     * granted, and both request sites use code 100 for them.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public AppPrefs sharedPref;
    public BillingRepository billingRepository;
    /**
     * Counts the storage checks that found access missing. After two system requests, the
     * explanation dialog is shown instead.
     */
    public int permissionRequestCount;
    /**
     * Counts the document-list reloads started from onResume; only the first two go through.
     */
    public int ratingPromptCount;
    public DetailPagerAdapter viewPagerAdapter;
    /**
     * Holds the pager's fragments in tab order: index 0 is home and index 1 is document detail,
     * matching the page-to-navigation mapping in setupListeners.
     */
    public ArrayList<BindingFragment<?>> arrayTabFragment;
    /**
     * Resolved on the first getViewModel call, using the three supplier classes for the store, the
     * factory and the creation extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this), new ViewModelCreationExtrasProvider(this));

    // Hides the bottom bar and the create button while z is true, shows them otherwise.
    public static final void updateBottomBarVisibility(MainDocActivity activity, boolean z) {
        // Both the isNightMode and the isFirstLaunch observers call this, so the latest emission
        // from either flag decides. For example, isFirstLaunch true followed by isNightMode false
        // leaves the bar shown.
        if (z) {
            ViewPager2 vpData = ((CoordinatorBinding) activity.getBinding()).pager;
            Intrinsics.checkNotNullExpressionValue(vpData, "binding.vpData");
            // The pager's bottom margin drops to 0 so the content fills the space the bar leaves;
            // the other branch sets it back to 60.
            ViewUtils.setMarginBottom(vpData, 0);
            BottomAppBar bottomAppBar = ((CoordinatorBinding) activity.getBinding()).bottomAppBar;
            Intrinsics.checkNotNullExpressionValue(bottomAppBar, "binding.bottomAppBar");
            ViewUtils.hide(bottomAppBar);
            FloatingActionButton btnCreate = ((CoordinatorBinding) activity.getBinding()).floatingButton;
            Intrinsics.checkNotNullExpressionValue(btnCreate, "binding.btnCreate");
            ViewUtils.hide(btnCreate);
            return;
        }
        ViewPager2 vpData2 = ((CoordinatorBinding) activity.getBinding()).pager;
        Intrinsics.checkNotNullExpressionValue(vpData2, "binding.vpData");
        ViewUtils.setMarginBottom(vpData2, 60);
        View bottomAppBar2 = ((CoordinatorBinding) activity.getBinding()).bottomAppBar;
        Intrinsics.checkNotNullExpressionValue(bottomAppBar2, "binding.bottomAppBar");
        bottomAppBar2.setVisibility(View.VISIBLE);
        FloatingActionButton btnCreate2 = ((CoordinatorBinding) activity.getBinding()).floatingButton;
        Intrinsics.checkNotNullExpressionValue(btnCreate2, "binding.btnCreate");
        btnCreate2.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRemoveAdsClick() {
        // Starts the purchase of the annual premium product, and throws if billingRepository is
        // still null.
        BillingRepository billingRepository = this.billingRepository;
        if (billingRepository != null) {
            billingRepository.purchase(this, "premium_user_annual");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingRepository");
            throw null;
        }
    }

    @Override
    public final void setupBilling() {
        BillingRepository billingRepository = this.billingRepository;
        if (billingRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingRepository");
            throw null;
        }
        // Only a purchase update, an item that is already owned, or an error has a visible effect;
        // the other callbacks ignore their data.
        billingRepository.setObserver(new BillingObserver() {
            @Override
            public final void onBillingReady() {
            }

            @Override
            public final void onProductsLoaded(ArrayList listProductDetails) {
                Intrinsics.checkNotNullParameter(listProductDetails, "listProductDetails");
            }

            @Override
            public final void onPurchasesLoaded(ArrayList listPurchases) {
                Intrinsics.checkNotNullParameter(listPurchases, "listPurchases");
            }

            @Override
            public final void onPurchasesUpdated() {
                MainDocActivity mainDocActivity = MainDocActivity.this;
                // Saves the VIP flag first, then shows the exit-purchase dialog.
                mainDocActivity.getSharedPref().setVip(true);
                DialogHelper.showDialog(mainDocActivity, new ExitPurchaseDialogFragment());
            }

            @Override
            public final void onUserCancelled() {
            }

            @Override
            public final void onItemAlreadyOwned() {
                int type = ExitPurchaseDialogFragment.DEFAULT_INT;
                // An owned item shows the same dialog as a purchase but does not set the VIP flag
                // here.
                DialogHelper.showDialog(MainDocActivity.this, new ExitPurchaseDialogFragment());
            }

            @Override
            public final void onError() {
                int type = FailedInitDialog.DEFAULT_CODE;
                DialogHelper.showDialog(MainDocActivity.this, new FailedInitDialog());
            }
        });
        // Both flags drive the same bottom-bar toggle. The observers are bound to this activity's
        // lifecycle, so LiveData removes them when the activity is destroyed.
        LiveData<Boolean> liveData = getViewModel().isNightMode;
        final class NightModeCallback extends Lambda implements Function1 {
            public NightModeCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Boolean it = (Boolean) o;
                // A null value throws here, so these flags must never be set to null.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                boolean booleanValue = it;
                MainDocActivity.updateBottomBarVisibility(MainDocActivity.this, booleanValue);
                return Unit.INSTANCE;
            }
        }
        final NightModeCallback nightModeCallback = new NightModeCallback();
        liveData.observe(this, new LiveDataObserverWrapper(nightModeCallback));
        LiveData<Boolean> liveData2 = getViewModel().isFirstLaunch;
        final class FirstLaunchCallback extends Lambda implements Function1 {
            public FirstLaunchCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Boolean it = (Boolean) o;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                boolean booleanValue = it;
                MainDocActivity.updateBottomBarVisibility(MainDocActivity.this, booleanValue);
                return Unit.INSTANCE;
            }
        }
        final FirstLaunchCallback firstLaunchCallback = new FirstLaunchCallback();
        liveData2.observe(this, new LiveDataObserverWrapper(firstLaunchCallback));
    }

    @Override
    public final Object createViewBinding() {
        // Inflates the layout without a parent, then looks up each required child in turn. i holds
        // the id currently being searched, so the failure message names the first view that is
        // missing.
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int i = R.id.bottomAppBar;
        BottomAppBar bottomAppBar = (BottomAppBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.bottomAppBar);
        if (bottomAppBar != null) {
            i = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.bottomNavigationView);
            if (bottomNavigationView != null) {
                i = R.id.btnCreate;
                FloatingActionButton floatingActionButton = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btnCreate);
                if (floatingActionButton != null) {
                    i = R.id.layout_ads;
                    FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_ads);
                    if (frameLayout != null) {
                        i = R.id.layout_shimmer;
                        // The shimmer layout must exist, but it is not passed into the binding.
                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.layout_shimmer);
                        if (shimmerFrameLayout != null) {
                            i = R.id.vpData;
                            ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.vpData);
                            if (viewPager2 != null) {
                                return new CoordinatorBinding((CoordinatorLayout) inflate, bottomAppBar, bottomNavigationView, floatingActionButton, frameLayout, viewPager2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, a missing btnCreate gives a message
        // naming btnCreate's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void setupListeners() {
        ((CoordinatorBinding) getBinding()).bottomNavigation.setOnItemSelectedListener(new BottomNavItemListener(this));
        ViewPager2 viewPager2 = ((CoordinatorBinding) getBinding()).pager;
        // Selecting a page first clears night mode, which shows the bottom bar again through its
        // observer. It then syncs the navigation item: page 0 selects navHome and page 1 selects
        // navDocument, and any other index leaves the selection as it is.
        ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int i) {
                MainDocActivity mainDocActivity = MainDocActivity.this;
                mainDocActivity.getViewModel();
                if (Intrinsics.areEqual(mainDocActivity.getViewModel().isNightMode.getValue(), Boolean.TRUE)) {
                    mainDocActivity.getViewModel().isNightMode.setValue(Boolean.FALSE);
                }
                if (i == 0) {
                    ((CoordinatorBinding) mainDocActivity.getBinding()).bottomNavigation.setSelectedItemId(R.id.navHome);
                } else if (i == 1) {
                    ((CoordinatorBinding) mainDocActivity.getBinding()).bottomNavigation.setSelectedItemId(R.id.navDocument);
                }
            }
        };
        viewPager2.registerOnPageChangeCallback(pageCallback);
        int i = 3;
        ((CoordinatorBinding) getBinding()).floatingButton.setOnClickListener(new MainClickHandler(i, this));
    }

    @Override
    public final void initialize(Bundle bundle) {
        UserReward userReward = getSharedPref().getUserReward();
        // Resets the reward to 50 when none is stored or the stored date is not today, so repeated
        // calls on the same day keep the current value. For example, a reward saved yesterday is
        // replaced.
        if (userReward == null || !Intrinsics.areEqual(DateUtils.today(), userReward.currentDate)) {
            getSharedPref().setUserReward(new UserReward(DateUtils.today(), 50));
        }
        ((CoordinatorBinding) getBinding()).bottomNavigation.setBackground(null);
        b5.s_2.i_2 = getApplicationContext().getAssets();
        // The editor library's persistent storage and file database are set up before the pager
        // and its fragments are created.
        Utilities.setPersistentStorage(new com.artifex.sonui.AppPersistentStorage());
        SOFileDatabase.init(this);
        // This order fixes the page indices that the page-change callback relies on.
        this.arrayTabFragment = AppUtils.arrayListOf((BindingFragment<?>[]) new BindingFragment[]{new HomeFragment(), new DocumentDetailFragment()});
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        ArrayList<BindingFragment<?>> arrayList = this.arrayTabFragment;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrayTabFragment");
            throw null;
        }
        // The adapter is tied to this activity's fragment manager and lifecycle.
        this.viewPagerAdapter = new DetailPagerAdapter(supportFragmentManager, lifecycle, arrayList);
        ((CoordinatorBinding) getBinding()).pager.setPageTransformer(null);
        ViewPager2 viewPager2 = ((CoordinatorBinding) getBinding()).pager;
        ArrayList<BindingFragment<?>> arrayList2 = this.arrayTabFragment;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arrayTabFragment");
            throw null;
        }
        // The offscreen limit equals the tab count (2 here), so both fragments stay created while
        // tabs are switched.
        viewPager2.setOffscreenPageLimit(arrayList2.size());
        ((CoordinatorBinding) getBinding()).pager.setUserInputEnabled(false);
        // Swiping was disabled on the line above, so pages change only through code.
        ViewPager2 viewPager22 = ((CoordinatorBinding) getBinding()).pager;
        DetailPagerAdapter detailPagerAdapter = this.viewPagerAdapter;
        if (detailPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
        viewPager22.setAdapter(detailPagerAdapter);
        // Records that the app has been opened at least once; it is written only while the flag is
        // still false.
        if (!getSharedPref().isOpenApp()) {
            SharedPrefsKt.putBooleanPref(getSharedPref().prefs, "open_app", true);
        }
        // With no pinned files, a task is posted on the pager's message queue to run one second
        // later.
        if (DocFileProvider.INSTANCE.getPinnedFiles().size() == 0) {
            ((CoordinatorBinding) getBinding()).pager.postDelayed(new ActivityRunnable(1, this), 1000L);
        }
        // A URI in the intent is opened only on a fresh start, not on a recreation with saved
        // state, so a rotation does not open the same file again. openFromIntent is set first
        // because handleIntentUri acts only while it is true.
        if (bundle == null) {
            Uri data = getIntent().getData();
            if (data != null) {
                App app2 = App.instance;
                App.AppAccess.getApp().openFromIntent = true;
                handleIntentUri(data);
            }
        }
        FloatingActionButton floatingButton = ((CoordinatorBinding) getBinding()).floatingButton;
        Intrinsics.checkNotNullExpressionValue(floatingButton, "binding.btnCreate");
        ViewUtils.setTintColor(floatingButton, R.color.white);
    }

    public final boolean checkStoragePermission() {
        boolean z;
        // Below API 30 the legacy read and write permissions are checked. From API 30 on,
        // all-files access is required instead and the legacy permissions are not looked at.
        if (Build.VERSION.SDK_INT < 30) {
            Log.d("MainActivityLog", "checkPermission: " + this.permissionRequestCount);
            String[] permissions = STORAGE_PERMISSIONS;
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            int length = permissions.length;
            int i = 0;
            while (true) {
                // The loop ends true only if every permission reports granted (0); the first one
                // that is not granted ends it false.
                if (i >= length) {
                    z = true;
                    break;
                }
                String permission = permissions[i];
                boolean z2 = ContextCompat.checkSelfPermission(this, permission) == 0;
                if (!z2) {
                    z = false;
                    break;
                }
                i++;
            }
            if (!z) {
                // Ask the system twice, then fall back to the explaining dialog.
                if (this.permissionRequestCount < 2) {
                    ActivityCompat.requestPermissions(this, permissions, 100);
                } else {
                    int type = PermissionDialogFragment.ZERO_CODE;
                    DialogHelper.showDialog(this, new PermissionDialogFragment());
                }
                // Counts up after every failed legacy check, whichever path ran. Counts 0 and 1
                // request permission from the system, and 2 or more show the dialog.
                this.permissionRequestCount++;
                return false;
            }
        } else if (!Environment.isExternalStorageManager()) {
            int type = PermissionDialogFragment.ZERO_CODE;
            DialogHelper.showDialog(this, new PermissionDialogFragment());
            return false;
        }
        // With access in place, any URI in the launch intent is passed on. handleIntentUri acts
        // only while openFromIntent is set, so later checks do not open it again.
        Uri data = getIntent().getData();
        if (data != null) {
            handleIntentUri(data);
        }
        return true;
    }

    public final void handleIntentUri(Uri uri) {
        App app2 = App.instance;
        // The flag is cleared after opening, so later permission checks and results do not open
        // the same URI again.
        if (App.AppAccess.getApp().openFromIntent) {
            DialogHelper.openFile(this, uri, false, true, null, true, 22);
            App.AppAccess.getApp().openFromIntent = false;
        }
    }

    @Override
    public final void onPermissionResult(boolean z) {
        // A refusal is posted on the EventBus as a FileLoadStateEvent carrying 0.
        if (!z) {
            EventBus.getDefault().post(new FileLoadStateEvent(0));
        } else if (Build.VERSION.SDK_INT >= 30) {
            // On API 30 and above, the user is sent to the all-files-access settings page for this
            // app. If that intent throws, the general all-files settings page is opened instead.
            if (!Environment.isExternalStorageManager()) {
                try {
                    Uri fromParts = Uri.parse("package:com.example.pdfreader.pdfviewer");
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", fromParts);
                    intent.addCategory("android.intent.category.DEFAULT");
                    // The data set here replaces the URI given to the constructor, so the settings
                    // page receives the running package's own name.
                    String format = String.format("package:%s", Arrays.copyOf(new Object[]{getApplicationContext().getPackageName()}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    intent.setData(Uri.parse(format));
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    startActivity(intent2);
                    e.printStackTrace();
                }
            }
        } else {
            // Below API 30 the system is asked again with code 100, which
            // onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 100);
        }
    }

    @Override
    public final void onBackPressed() {
        // Each back press first clears one active flag, in the order first-launch, premium, night
        // mode. A dialog is shown only when all three are false.
        if (Intrinsics.areEqual(getViewModel().isFirstLaunch.getValue(), Boolean.TRUE)) {
            getViewModel().isFirstLaunch.setValue(Boolean.FALSE);
        } else if (Intrinsics.areEqual(getViewModel().isPremium.getValue(), Boolean.TRUE)) {
            getViewModel().isPremium.setValue(Boolean.FALSE);
        } else if (Intrinsics.areEqual(getViewModel().isNightMode.getValue(), Boolean.TRUE)) {
            getViewModel().isNightMode.setValue(Boolean.FALSE);
        } else {
            SharedPreferences prefs = getSharedPref().prefs;
            // The rating dialog appears while close_app_first_time is still true (its default) and
            // the app has not been rated; otherwise the quit dialog appears. Neither key is
            // written here.
            boolean z = prefs.getBoolean("rate_app", false);
            if (prefs.getBoolean("close_app_first_time", true) && !z) {
                DialogHelper.showDialog(this, new RateDialogFragment());
                return;
            }
            DialogHelper.showDialog(this, new QuitDialogFragment());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        boolean z;
        boolean z2;
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        boolean z3 = false;
        super.onRequestPermissionsResult(i, permissions, grantResults);
        // Only request code 100, the storage request, is handled here.
        if (i == 100) {
            // An empty result array, which the system returns when a request is interrupted, sets
            // z; z4 therefore means that some results arrived.
            if (grantResults.length == 0) {
                z = true;
            } else {
                z = false;
            }
            boolean z4 = !z;
            if (!z4 || grantResults.length <= 0) {
                z2 = false;
            } else {
                int length = grantResults.length;
                int i2 = 0;
                while (true) {
                    if (i2 >= length) {
                        z2 = false;
                        break;
                    } else if (grantResults[i2] == -1) {
                        z2 = true;
                        break;
                    } else {
                        i2++;
                    }
                }
            }
            // Only proceed when at least one result came back and none was denied.
            if (z4 && !z2) {
                z3 = true;
            }
            if (z3) {
                // On success the document list is reset, then any intent URI is opened. For
                // example, results {0, 0} reach this point and {0, -1} do not.
                DocFileProvider.INSTANCE.reset();
                Uri data = getIntent().getData();
                if (data != null) {
                    handleIntentUri(data);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checks permission only while no documents are loaded. checkStoragePermission may request
        // permission or show a dialog as a side effect, and the reload runs only when it returns
        // true.
        if (DocFileProvider.INSTANCE.getDocFiles().size() == 0 && checkStoragePermission()) {
            int i = this.ratingPromptCount;
            // Resumes that find an empty list with permission granted reset it at most twice for
            // each activity instance.
            if (i < 2) {
                this.ratingPromptCount = i + 1;
                DocFileProvider.INSTANCE.reset();
            }
        }
    }

    /**
     * Returns the preferences wrapper, and throws an uninitialized-property exception if the field
     * is still null.
     */
    public final AppPrefs getSharedPref() {
        AppPrefs appPrefs = this.sharedPref;
        if (appPrefs != null) {
            return appPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
        throw null;
    }

    /**
     * The first call creates or fetches MainViewModel from the activity's store, and later calls
     * return the same cached instance.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }
}
