/*
 * Shows one page of document files in a RecyclerView, picking the list by the bundle_page argument
 * and filling it from DetailViewModel. initViews builds DocAdapter and starts the native ad.
 * setupObservers reloads the list when DetailViewModel's loading turns false, keeps the select-all
 * text and selection mode in step, and tracks scrolling for the back-to-top button. A chosen file
 * option passes through a password check, with pendingOption and passwordAccepted carrying the
 * choice across PasswordDialog and onPasswordOk. EventBus events edit the adapter and docFiles,
 * and updateEmptyState then sets the empty view, the file count and the storage-permission banner.
 */
package app.docs.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ads2.FixedNativeAdLoader;
import ads2.NativeAdBinder;

import app.binding.FragmentListDocBinding;
import app.common.ClickDispatcher;
import app.dialog.DeleteFileDialog;
import app.dialog.MainClickHandler;
import app.dialog.PasswordDialog;
import app.dialog.RenameFileDialog;
import app.docfile.DocFileProvider;
import app.print.ui.OptionsBottomSheet;
import app.print.ui.PrintGuideDialog;
import app.tools.DocAdapter;

import appsettings.AppPrefs;

import kotlin.LazyKt;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.home.page.detail.viewmodel.DetailViewModel;
import com.torvozo.ui.home.viewmodel.MainViewModel;
import com.torvozo.ui.wellenia.ToolFileActivity;
import com.torvozo.ui.wellenia.page.tool.split.SplitActivity;

import event.RemoveFileEvent;
import event.RemoveMutilFileEvent;
import event.UpdateDocFileEvent;
import event.UpdateFavEvent;

import extensions.CreationExtrasLambda;
import extensions.DefaultFactoryLambda;
import extensions.OwnerLambda;
import extensions.OwnerProviderLambda;
import extensions.RequireActivityLambda;
import extensions.ViewModelStoreLambda;
import extensions.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import model.DocFile;
import model.Option;
import model.pdftools.ToolCatalog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.EnumOrdinals;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class DocListFragment extends AppSettings implements PasswordDialog.Callback, OptionsBottomSheet.OptionListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read by onPasswordOk; when it is null there, the password_incorrect toast is shown instead
     * of running an option.
     */
    public Option pendingOption;
    /**
     * Set true by onPasswordOk just before it calls onOptionSelected again, so that call skips the
     * password prompt once; the verifyPassword callback resets it to false every time it runs.
     */
    private boolean passwordAccepted;
    public DocAdapter adapter;
    /**
     * Page index from the bundle_page argument, 0 to 6 in loadDocFiles; it picks both the list and
     * the empty-state label.
     */
    public int pageView;
    /**
     * Vertical delta from the latest onScrolled; the idle handler compares it with zero to decide
     * on btnTop.
     */
    public int scrollDy;
    public AppPrefs sharedPref;
    public NativeAdBinder nativeAdHelper;
    /**
     * Ad taken from adManager; once non-null it is reused on every loadNativeAd call rather than
     * taking another.
     */
    public NativeAd nativeAd;
    public final Lazy detailViewModel;
    public final Lazy mainViewModel;
    /**
     * After loadDocFiles this refers to one of DetailViewModel's list objects, so removals made
     * here change that same list.
     */
    public ArrayList<DocFile> docFiles = new ArrayList<>();
    public final boolean animateChanges = true;
    public final boolean shouldHandleBack = true;
    /**
     * Cast of the host activity, done on first use so it is not taken before the fragment is
     * attached.
     */
    public final Lazy activityLazy;
    /**
     * Shared native ad source from App, fetched once at construction; its adLoaded LiveData
     * triggers loadNativeAd.
     */
    public final FixedNativeAdLoader adManager;

    /**
     * View models and the activity are resolved lazily, so requireActivity is not called here; it
     * first runs when a getter or activityLazy is first used.
     */
    public DocListFragment() {
        OwnerProviderLambda ownerProvider = new OwnerProviderLambda(new RequireActivityLambda(this));
        Lazy owner = LazyKt.lazy(new OwnerLambda(ownerProvider));
        // DetailViewModel is keyed to the owner from OwnerLambda, while MainViewModel below takes
        // its store, extras and factory from requireActivity().
        detailViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DetailViewModel.class),
                new ViewModelStoreLambda(owner), new CreationExtrasLambda(owner), new DefaultFactoryLambda(this, owner));
        // Activity-scoped through StoreGetter, ExtrasGetter and FactoryGetter, so this fragment
        // gets the same MainViewModel instance as anything else that uses the host activity's
        // store.
        mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new StoreGetter(this), new ExtrasGetter(this), new FactoryGetter(this));
        activityLazy = LazyKt.lazy(new Function0<Object>() {
            @Override
            public Object invoke() {
                // The cast throws ClassCastException if requireActivity() returns anything other than a
                // MainDocActivity.
                return (MainDocActivity) DocListFragment.this.requireActivity();
            }
        });
        // Taken from the App singleton, so every fragment instance shares this ad manager.
        adManager = App.Companion.getApp().getNativeAdsManagerWholeApp();
    }

    @Override
    public final void setupObservers() {
        // Each time loading becomes false the current page's list is rebuilt; a true value does
        // nothing.
        LiveData isLoaded = getDetailViewModel().loading;
        isLoaded.observe(this, new LiveDataObserver(new Function1<Object, Object>() {
            @Override
            public Object invoke(Object object) {
                if (!(Boolean) object) {
                    DocListFragment.this.loadDocFiles();
                }
                return Unit.INSTANCE;
            }
        }));
        // Any filteredFiles change recomputes select-all from the adapter's items, not from the
        // emitted value. Example: items selected, selected, unselected stop the loop at the third,
        // so isSelectAll is false and btnSelect shows select_all.
        LiveData filteredFiles = getDetailViewModel().filteredFiles;
        filteredFiles.observe(this, new LiveDataObserver(new Function1<Object, Object>() {
            @Override
            public Object invoke(Object object) {
                DocListFragment fragment = DocListFragment.this;
                DocAdapter docAdapter = fragment.adapter;
                ArrayList<DocFile> items = docAdapter.getDataItems();
                // Select-all is on when every item is selected (or the list is empty).
                boolean allSelected = true;
                for (DocFile docFile : items) {
                    if (!docFile.isSelected) {
                        allSelected = false;
                        break;
                    }
                }
                docAdapter.isSelectAll = allSelected;
                if (allSelected) {
                    FragmentListDocBinding binding = DocListFragment.bindingOf(fragment);
                    String unSelectAll = fragment.getString(R.string.un_select_all);
                    binding.btnSelect.setText(unSelectAll);
                } else {
                    FragmentListDocBinding binding = DocListFragment.bindingOf(fragment);
                    String selectAll = fragment.getString(R.string.select_all);
                    binding.btnSelect.setText(selectAll);
                }
                DocAdapter refreshAdapter = fragment.adapter;
                refreshAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }));
        // isNightMode is read as selection mode here; SelectDocAction sets it true.
        LiveData selecting = getMainViewModel().isNightMode;
        selecting.observe(this, new LiveDataObserver(new Function1<Object, Object>() {
            @Override
            public Object invoke(Object object) {
                Boolean it = (Boolean) object;
                boolean isSelecting = it;
                DocListFragment fragment = DocListFragment.this;
                // btnSelect appears only when selection is on and the page has files.
                if (isSelecting && !fragment.docFiles.isEmpty()) {
                    TextView btnSelect = DocListFragment.bindingOf(fragment).btnSelect;
                    ViewUtils.show(btnSelect);
                } else {
                    TextView btnSelect = DocListFragment.bindingOf(fragment).btnSelect;
                    ViewUtils.hide(btnSelect);
                }
                DocAdapter docAdapter = fragment.adapter;
                // The assignment sits inside the test: isSelecting takes the new value, and
                // leaving selection mode clears every item's isSelected before the redraw.
                if (!(docAdapter.isSelecting = it)) {
                    for (DocFile docFile : docAdapter.getDataItems()) {
                        docFile.isSelected = false;
                    }
                }
                docAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }));
        FragmentListDocBinding binding = (FragmentListDocBinding) getBinding();
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // newState 0 is RecyclerView.SCROLL_STATE_IDLE. When scrolling stops, a last dy of
                // zero or less shows btnTop and a positive one hides it and resets scrollDy.
                // Example: a last dy of 15 hides btnTop and sets scrollDy to 0, so the next idle
                // without further movement shows it.
                if (newState == 0) {
                    DocListFragment fragment = DocListFragment.this;
                    if (fragment.scrollDy <= 0) {
                        AppCompatImageView btnTop = DocListFragment.bindingOf(fragment).btnTop;
                        ViewUtils.show(btnTop);
                    } else {
                        fragment.scrollDy = 0;
                        AppCompatImageView btnTop = DocListFragment.bindingOf(fragment).btnTop;
                        ViewUtils.gone(btnTop);
                    }
                }
            }

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only the latest dy is kept, not a running total.
                DocListFragment.this.scrollDy = dy;
            }
        };
        binding.fileList.addOnScrollListener(scrollListener);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void setupListeners() {
        FragmentListDocBinding binding = (FragmentListDocBinding) getBinding();
        MainClickHandler selectClick = new MainClickHandler(4, this);
        binding.btnSelect.setOnClickListener(selectClick);
        TextView tvAllow = ((FragmentListDocBinding) getBinding()).tvAllow;
        // Tapping tvAllow calls onPermissionResult(true) on the host MainDocActivity.
        ViewUtils.setOnClick(tvAllow, new Function1<Object, Object>() {
            @Override
            public Object invoke(Object object) {
                ((MainDocActivity) DocListFragment.this.activityLazy.getValue()).onPermissionResult(true);
                return Unit.INSTANCE;
            }
        });
        FragmentListDocBinding binding2 = (FragmentListDocBinding) getBinding();
        ClickDispatcher topClick = new ClickDispatcher(3, this);
        binding2.btnTop.setOnClickListener(topClick);
    }

    @Override
    public final void initViews(Bundle bundle) {
        BaseBundle arguments = getArguments();
        Integer page;
        if (arguments != null) {
            // getInt gives 0 when bundle_page is missing, and loadDocFiles maps 0 to listAll.
            page = arguments.getInt("bundle_page");
        } else {
            page = null;
        }
        pageView = page;
        // The observers and event handlers use adapter without a null check, so it must be built
        // before any of them fire.
        adapter = new DocAdapter(new SelectDocAction(this), new DocClickAction(this), DocStateAction.INSTANCE,
                new DocMenuAction(this));
        FragmentListDocBinding binding = (FragmentListDocBinding) getBinding();
        DocAdapter docAdapter = adapter;
        binding.fileList.setAdapter(docAdapter);
        // Each adLoaded emission reruns loadNativeAd so an ad that arrives later fills layoutAds;
        // the direct call below tries at once.
        LiveData adLoaded = adManager.adLoaded;
        adLoaded.observe(this, new LiveDataObserver(new Function1<Object, Object>() {
            @Override
            public Object invoke(Object object) {
                DocListFragment.this.loadNativeAd();
                return Unit.INSTANCE;
            }
        }));
        loadNativeAd();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Any running zip work in DocFileProvider is cancelled whenever onStop runs.
        DocFileProvider.cancelZip();
    }

    /**
     * Opens PrintGuideDialog with the file as JSON under docFileJson and the flag under
     * bundle_change_to_print.
     */
    @Override
    public final void onFlagChanged(DocFile docFile, boolean change) {
        PrintGuideDialog printGuideDialog = new PrintGuideDialog();
        Pair[] pairs = new Pair[2];
        String json = DocFileProvider.toJson(docFile);
        pairs[0] = new Pair<>("docFileJson", json);
        Boolean changeToPrint = change;
        pairs[1] = new Pair<>("bundle_change_to_print", changeToPrint);
        printGuideDialog.setArguments(BundleKt.bundleOf(pairs));
        androidx.fragment.app.FragmentUi.showDialog(this, printGuideDialog);
    }

    @Override
    public final void onOptionSelected(Option option, DocFile docFile) {
        // verifyPassword gets an empty password. When its Boolean result is true and no password
        // was just accepted, the user is sent to PasswordDialog instead of the option running.
        DocFileProvider.verifyPassword(docFile, "", new Function1<Object, Object>() {
            @Override
            public Object invoke(Object object) {
                // passwordAccepted is read and then reset, so one onPasswordOk unlocks only one
                // run.
                boolean hasPassword = (Boolean) object && !DocListFragment.this.passwordAccepted;
                DocListFragment.this.passwordAccepted = false;
                DocListFragment fragment = DocListFragment.this;
                if (hasPassword) {
                    fragment.pendingOption = option;
                    androidx.fragment.app.FragmentUi.showDialog(fragment,
                            PasswordDialog.Factory.newInstance(DocFileProvider.toJson(docFile)));
                } else {
                    // pendingOption is assigned on both branches; here before its type ordinal is
                    // read; onPasswordOk replays it.
                    int ordinal = EnumOrdinals.ordinal((fragment.pendingOption = option).type);
                    // Dispatch is by the ordinal of the option type: 0 opens ToolFileActivity with
                    // mergeTool, 1 opens SplitActivity, 2 opens ToolFileActivity with no tool, and
                    // any other ordinal starts nothing. Example: ordinal 1 with no prompt goes
                    // straight to SplitActivity with the DocFile.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                Context context = fragment.requireContext();
                                fragment.startActivity(ToolFileActivity.newIntent(context,
                                        DocFileProvider.toJson(docFile), null));
                            }
                        } else {
                            fragment.startActivity(SplitActivity.Companion.newIntent(fragment.requireContext(), docFile));
                        }
                    } else {
                        Context context = fragment.requireContext();
                        fragment.startActivity(ToolFileActivity.newIntent(context, DocFileProvider.toJson(docFile),
                                ToolCatalog.mergeTool));
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * When isPin is true a DeleteFileDialog opens for the file. In both cases the item is
     * deselected and removed from the adapter, while docFiles is left as it is.
     */
    @Override
    public final void onStateChanged(DocFile docFile, boolean isPin) {
        if (isPin) {
            DeleteFileDialog deleteFileDialog = new DeleteFileDialog();
            Pair[] pairs = new Pair[1];
            String json = DocFileProvider.toJson(docFile);
            pairs[0] = new Pair<>("docFileJson", json);
            deleteFileDialog.setArguments(BundleKt.bundleOf(pairs));
            androidx.fragment.app.FragmentUi.showDialog(this, deleteFileDialog);
        }
        docFile.isSelected = false;
        DocAdapter docAdapter = adapter;
        docAdapter.removeItem(docFile);
    }

    @Override
    public final void onSortChanged(DocFile docFile, int position) {
        // Opens RenameFileDialog with the file JSON and its adapter position under
        // position_adapter.
        Integer positionValue = position;
        RenameFileDialog fileDialog = new RenameFileDialog();
        Pair[] pairs = new Pair[2];
        String json = DocFileProvider.toJson(docFile);
        pairs[0] = new Pair<>("docFileJson", json);
        pairs[1] = new Pair<>("position_adapter", positionValue);
        fileDialog.setArguments(BundleKt.bundleOf(pairs));
        androidx.fragment.app.FragmentUi.showDialog(this, fileDialog);
    }

    @Override
    public final void onPasswordOk(DocFile docFile) {
        // A non-null pendingOption re-enters onOptionSelected with passwordAccepted set, so the
        // prompt is skipped; that call clears passwordAccepted again.
        Option option = pendingOption;
        if (option != null) {
            passwordAccepted = true;
            onOptionSelected(option, docFile);
        } else {
            androidx.fragment.app.FragmentUi.showToast(R.string.password_incorrect, this);
        }
    }

    /**
     * EventBus MAIN delivery runs these handlers on the UI thread, so the adapter and views are
     * touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveFile(RemoveFileEvent event) {
        DocAdapter docAdapter = adapter;
        DocFile docFile = event.docFile;
        docAdapter.removeItemAndRefresh(docFile);
        // docFiles is edited too, so updateEmptyState's count and empty view reflect the removal.
        docFiles.remove(docFile);
        updateEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveMutilFile(RemoveMutilFileEvent event) {
        DocAdapter docAdapter = adapter;
        // Selection is read from the adapter's items and the removals go to docFiles. loadDocFiles
        // then re-reads the page's list and hands it to the adapter again.
        ArrayList<DocFile> selectedFiles = new ArrayList<>();
        for (DocFile docFile : docAdapter.getDataItems()) {
            if (docFile.isSelected) {
                selectedFiles.add(docFile);
            }
        }
        for (DocFile docFile : selectedFiles) {
            docFiles.remove(docFile);
        }
        loadDocFiles();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDocFile(UpdateDocFileEvent event) {
        DocAdapter docAdapter = adapter;
        // Swaps event.oldFile for event.docFile inside the adapter only; docFiles is not changed
        // here.
        docAdapter.replaceItem(event.oldFile, event.docFile);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateFav(UpdateFavEvent event) {
        DocAdapter docAdapter = adapter;
        // Favourite changes are forwarded to the adapter's item.
        docAdapter.updateDocument(event.docFile);
    }

    public final void updateEmptyState() {
        // Empty docFiles shows the noFile view (visibility 0 is View.VISIBLE) and hides
        // cslGroupDoc; otherwise it is the reverse.
        if (docFiles.size() == 0) {
            View root = ((FragmentListDocBinding) getBinding()).noFile.root;
            root.setVisibility(0);
            ConstraintLayout cslGroupDoc = ((FragmentListDocBinding) getBinding()).cslGroupDoc;
            ViewUtils.gone(cslGroupDoc);
        } else {
            ConstraintLayout root = ((FragmentListDocBinding) getBinding()).noFile.root;
            ViewUtils.gone(root);
            View cslGroupDoc = ((FragmentListDocBinding) getBinding()).cslGroupDoc;
            cslGroupDoc.setVisibility(0);
        }
        // isFirstLaunch equal to TRUE selects the no-results image and text; null or false counts
        // as not searching and shows the per-type empty message.
        boolean searching = Intrinsics.areEqual(getMainViewModel().isFirstLaunch.getValue(), Boolean.TRUE);
        boolean granted = true;
        if (searching) {
            ((FragmentListDocBinding) getBinding()).noFile.imgEmpty.setImageResource(R.drawable.bg_no_found);
            ((FragmentListDocBinding) getBinding()).noFile.tvNoData.setText(getString(R.string.no_results_found));
        } else {
            ((FragmentListDocBinding) getBinding()).noFile.imgEmpty.setImageResource(R.drawable.bg_empty);
            // File type label shown for the current page.
            int page = pageView;
            // Pages 1 to 5 map to pdf, word, excel, power_point and txt; any other page, including
            // 0, gets no type name.
            String typeName;
            if (page != 1) {
                if (page != 2) {
                    if (page != 3) {
                        if (page != 4) {
                            if (page != 5) {
                                typeName = "";
                            } else {
                                typeName = getString(R.string.txt);
                            }
                        } else {
                            typeName = getString(R.string.power_point);
                        }
                    } else {
                        typeName = getString(R.string.excel);
                    }
                } else {
                    typeName = getString(R.string.word);
                }
            } else {
                typeName = getString(R.string.pdf);
            }
            ((FragmentListDocBinding) getBinding()).noFile.tvNoData.setText(getString(R.string.no_file_s, typeName));
        }
        // Example: 3 files give "3 " followed by the files string.
        String countText = docFiles.size() + " " + getString(R.string.files);
        ((FragmentListDocBinding) getBinding()).tvCountFile.setText(countText);
        // Below API 30 the banner depends on runtime permissions; from 30 on it depends on
        // all-files access through isExternalStorageManager. Both paths set the same tvSecond and
        // tvThird text.
        if (Build.VERSION.SDK_INT < 30) {
            ((FragmentListDocBinding) getBinding()).tvSecond.setText(getString(R.string.tap_allow));
            ((FragmentListDocBinding) getBinding()).tvThird.setText(getString(R.string.turn_on_manage));
            MainDocActivity activity = (MainDocActivity) activityLazy.getValue();
            // Only two entries from STORAGE_PERMISSIONS are checked; any result other than
            // PERMISSION_GRANTED (0) shows cslPermission.
            String[] permissions = Arrays.copyOf(MainDocActivity.STORAGE_PERMISSIONS, 2);
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    granted = false;
                    break;
                }
            }
            if (!granted) {
                View cslPermission = ((FragmentListDocBinding) getBinding()).cslPermission;
                cslPermission.setVisibility(0);
                return;
            }
            ConstraintLayout cslPermission = ((FragmentListDocBinding) getBinding()).cslPermission;
            ViewUtils.gone(cslPermission);
            return;
        }
        ((FragmentListDocBinding) getBinding()).tvSecond.setText(getString(R.string.tap_allow));
        ((FragmentListDocBinding) getBinding()).tvThird.setText(getString(R.string.turn_on_manage));
        if (!Environment.isExternalStorageManager()) {
            View cslPermission = ((FragmentListDocBinding) getBinding()).cslPermission;
            cslPermission.setVisibility(0);
        } else {
            ConstraintLayout cslPermission = ((FragmentListDocBinding) getBinding()).cslPermission;
            ViewUtils.gone(cslPermission);
        }
    }

    /**
     * Points docFiles at the list for pageView: 0 listAll, 1 pdfFiles, 2 wordFiles, 3 excelFiles, 4
     * pptFiles, 5 textFiles. Any other value keeps the previous list.
     * Page 6 (Screenshot) takes screenshotFiles.
     */
    public final void loadDocFiles() {
        // Pages 0 and 1 also hide layoutAds while DocFileProvider.pinnedFiles is empty; other
        // pages leave it as loadNativeAd set it.
        int page = pageView;
        if (page != 0) {
            if (page != 1) {
                if (page != 2) {
                    if (page != 3) {
                        if (page != 4) {
                            if (page == 5) {
                                docFiles = getDetailViewModel().textFiles;
                            }
                        } else {
                            docFiles = getDetailViewModel().pptFiles;
                        }
                    } else {
                        docFiles = getDetailViewModel().excelFiles;
                    }
                } else {
                    docFiles = getDetailViewModel().wordFiles;
                }
            } else {
                docFiles = getDetailViewModel().pdfFiles;
                if (DocFileProvider.pinnedFiles.isEmpty()) {
                    FrameLayout layoutAds = ((FragmentListDocBinding) getBinding()).layoutAds;
                    ViewUtils.gone(layoutAds);
                }
            }
        } else {
            docFiles = getDetailViewModel().listAll;
            if (DocFileProvider.pinnedFiles.isEmpty()) {
                FrameLayout layoutAds = ((FragmentListDocBinding) getBinding()).layoutAds;
                ViewUtils.gone(layoutAds);
            }
        }
        if (page == 6) {
            docFiles = getDetailViewModel().screenshotFiles;
        }
        // updateEmptyState runs before setData, so the count, empty view and banner use the newly
        // chosen docFiles.
        updateEmptyState();
        DocAdapter docAdapter = adapter;
        // searchText is set before setData so the adapter holds the current filter text when the
        // new list arrives.
        String text = getDetailViewModel().docFilter.textSearch;
        docAdapter.searchText = text;
        DocAdapter dataAdapter = adapter;
        dataAdapter.setData(docFiles, animateChanges);
    }

    public final void loadNativeAd() {
        // Ads show only for non-VIP users once document_opened_key is true; for everyone else
        // layoutAds is hidden. sharedPref is read without a null check, so it must be set before
        // this runs.
        AppPrefs prefs = sharedPref;
        if (!prefs.isVip()) {
            AppPrefs openedPrefs = sharedPref;
            if (openedPrefs.prefs.getBoolean("document_opened_key", false)) {
                // takeAd is called only while no ad is held; if it returns null, layoutAds is left
                // unchanged and the method returns.
                if (nativeAd == null) {
                    nativeAd = adManager.takeAd();
                }
                NativeAd ad = nativeAd;
                if (ad != null) {
                    // removeAllViews before addView means that repeated calls from adLoaded
                    // replace the ad view rather than stack a second one.
                    NativeAdView nativeAdView = NativeAdBinder.NativeAdInflater.inflate(requireActivity(), 1);
                    NativeAdBinder.bindNativeAdView(ad, nativeAdView, 1);
                    ((FragmentListDocBinding) getBinding()).layoutAds.removeAllViews();
                    ((FragmentListDocBinding) getBinding()).layoutAds.addView(nativeAdView);
                    View layoutAds = ((FragmentListDocBinding) getBinding()).layoutAds;
                    layoutAds.setVisibility(0);
                }
                return;
            }
        }
        FrameLayout layoutAds = ((FragmentListDocBinding) getBinding()).layoutAds;
        ViewUtils.gone(layoutAds);
    }

    /**
     * Static accessor the anonymous observers and listeners use to reach the binding.
     */
    public static final FragmentListDocBinding bindingOf(DocListFragment fragment) {
        return (FragmentListDocBinding) fragment.getBinding();
    }

    /**
     * Supplies the view binding; the other methods cast getBinding() back to
     * FragmentListDocBinding.
     */
    @Override
    public final Object inflateBinding() {
        return FragmentListDocBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onPasswordOkUri(String pass) {
    }

    /**
     * Always true, taken from shouldHandleBack.
     */
    @Override
    public final boolean shouldShowBackAction() {
        return shouldHandleBack;
    }

    /**
     * The first call resolves MainViewModel from the activity's store; later calls return the same
     * instance.
     */
    public final MainViewModel getMainViewModel() {
        return (MainViewModel) mainViewModel.getValue();
    }

    /**
     * The first call creates or fetches DetailViewModel through OwnerLambda's store; later calls
     * return the cached one.
     */
    public final DetailViewModel getDetailViewModel() {
        return (DetailViewModel) detailViewModel.getValue();
    }

    public static final class Factory {
        /**
         * The page number goes into bundle_page, which initViews reads back. Example:
         * newInstance(2) shows wordFiles with the word label.
         */
        public static DocListFragment newInstance(int pageView) {
            DocListFragment fragment = new DocListFragment();
            Pair[] pairs = new Pair[1];
            Integer page = pageView;
            pairs[0] = new Pair<>("bundle_page", page);
            fragment.setArguments(BundleKt.bundleOf(pairs));
            return fragment;
        }
    }
}
