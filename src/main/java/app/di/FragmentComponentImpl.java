/*
 * Fills the injected fields of the app's fragments and dialogs from values held by the application
 * component, and supplies their view-model factories. Hilt gets one instance per fragment from
 * ActivityComponentImpl's builder. The matching injection method is called when the fragment
 * attaches, as BaseFragment.onAttach does with injectDocumentDetailFragment. The fields written
 * are public fields on the targets, so each provider's get() runs at injection time, not when the
 * field is first read.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.detail.DocumentDetailFragment;
import app.detail.DocumentDetailInjector;
import app.dialog.Callback;
import app.dialog.DialogClosedCallback;
import app.dialog.DialogInjector;
import app.dialog.DiscountDialog;
import app.dialog.DismissCallback;
import app.dialog.Dismissible;
import app.dialog.GoToPageDialogInjector;
import app.dialog.ItemSelectionListener;
import app.dialog.QuitDialogFragment;
import app.dialog.QuitDialogInjector;
import app.dialog.RateDialogCallback;
import app.dialog.RateDialogFragment;
import app.dialog.RemoveAdsDialog;
import app.dialog.RenameFileDialog;
import app.dialog.RenameListener;
import app.dialog.RewardDialogFragment;
import app.dialog.RewardDialogListener;
import app.dialog.ViewOptionDialog;
import app.dialog.ViewOptionDialogInjector;
import app.docfiles.DocListInjector;
import app.docfiles.FavoriteFragment;
import app.docmenu.DocumentListCallback;
import app.docmenu.DocumentListFragment;
import app.docmenu.MultiImageFragment;
import app.docmenu.ViewerCallback;
import app.docs.list.DocListFragment;
import app.docs.list.DocListFragmentInjector;
import app.newfile.CreateFileFragment;
import app.newfile.NewFileFragment;
import app.newfile.NewFileFragmentInjector;
import app.newfile.NewFileInjector;
import app.print.ui.Action;
import app.print.ui.Binder;
import app.print.ui.OptionsBottomSheet;
import app.print.ui.Refresher;
import app.recent.RecentFragment;
import app.recent.RecentFragmentCallback;
import app.toolinfo.FragmentInjector;
import app.toolinfo.JobFragmentInjector;
import app.toolinfo.SelectFileFragment;
import app.toolinfo.ToolFragmentInjector;
import app.toolinfo.ToolInfoFragment;
import app.toolinfo.ToolListFragment;
import app.ui.split.SplitFragment;
import app.ui.split.SplitFragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import home.ActivityInjector;
import home.HomeFragment;
import toolselect.InjectionCallback;
import toolselect.InjectionCallbackAlt;
import viewmodel.HiltViewModelFactories;

/**
 * The component of one fragment (Hilt's fragment component), built for each Hilt fragment from its
 * activity's component. Each injection method fills the fields its fragment reads from the
 * application component's singletons; a fragment without injected fields gets an empty method, as
 * Dagger generates it. The methods without an argument serve fragments that have no injected fields
 * (GoToPageDialogFragment, PasswordDialog, SortFilterDialogFragment, HintPageFragment,
 * PrintGuideDialog, DocFileDialog, DeleteFileDialog, DeleteFileDialog2, ToolSelectFragment,
 * ToolSelectFragmentAlt); the fragment itself is kept in {@link #fragment}.
 */
public final class FragmentComponentImpl implements dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        HiltViewModelFactories.FragmentEntryPoint, DefaultViewModelFactories.FragmentEntryPoint,
        ActivityInjector, RecentFragmentCallback, DocListInjector, DocListFragmentInjector, DocumentDetailInjector,
        DocumentListCallback, ViewerCallback, NewFileInjector, NewFileFragmentInjector, FragmentInjector,
        JobFragmentInjector, ToolFragmentInjector, SplitFragmentComponent, InjectionCallback, InjectionCallbackAlt,
        Binder, app.print.ui.FragmentComponent, Action, Refresher, QuitDialogInjector, ViewOptionDialogInjector,
        GoToPageDialogInjector, DialogInjector, RateDialogCallback, RenameListener, RewardDialogListener,
        DialogClosedCallback, ItemSelectionListener, Callback, DismissCallback, Dismissible {
    /**
     * Source of the providers that every non-empty injection method reads.
     */
    public final AppComponent appComponent;
    public final ActivityModule activityModule;
    /**
     * The owning activity's component; getFactory delegates to it.
     */
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(AppComponent appComponent, ActivityModule activityModule,
                                 ActivityComponentImpl activityComponent, Fragment fragment) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /** The fragment's view models come from the same view-model component as its activity's. */
    @Override
    public final HiltViewModelFactories.ViewModelComponentHolder getFactory() {
        // Delegates instead of building its own holder, so each call yields a new holder made by
        // the activity component from the same application component and module.
        return this.activityComponent.getFactory();
    }

    /**
     * Builds its own view-model component builder from the same inputs that ActivityComponentImpl
     * uses. build() is called once here just to read the key map.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        ComponentBuilder builder = new ComponentBuilder(this.appComponent, this.activityModule);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(builder.build().viewModelKeyMap(), builder);
    }

    @Override
    public final void inject(HomeFragment homeFragment) {
        // Forwards to the application component, which performs the home fragment's injection;
        // this component adds nothing to it.
        this.appComponent.inject(homeFragment);
    }

    @Override
    public final void injectDocumentDetailFragment(DocumentDetailFragment fragment) {
        // Runs once per fragment instance, because BaseFragment.onAttach guards the call with its
        // injected flag.
        fragment.nativeAdHelper = this.appComponent.settingsRepository.get();
        fragment.sharedPref = this.appComponent.prefsStore.get();
    }

    @Override
    public final void injectDocListFragment(DocListFragment fragment) {
        // Uses the same two providers as the detail page, in the opposite order. Neither field
        // depends on the other, so the order has no effect.
        fragment.sharedPref = this.appComponent.prefsStore.get();
        fragment.nativeAdHelper = this.appComponent.settingsRepository.get();
    }

    @Override
    public final void inject(ToolInfoFragment fragment) {
        // The three tool pages here and the options sheet below each receive only sharedPref.
        fragment.sharedPref = this.appComponent.prefsStore.get();
    }

    @Override
    public final void inject(SelectFileFragment fragment) {
        fragment.sharedPref = this.appComponent.prefsStore.get();
    }

    @Override
    public final void inject(ToolListFragment fragment) {
        fragment.sharedPref = this.appComponent.prefsStore.get();
    }

    @Override
    public final void bind(OptionsBottomSheet sheet) {
        sheet.sharedPref = this.appComponent.prefsStore.get();
    }

    @Override
    public final void inject(QuitDialogFragment dialog) {
        dialog.nativeAdHelper = this.appComponent.settingsRepository.get();
        dialog.sharedPref = this.appComponent.prefsStore.get();
    }

    @Override
    public final void inject(ViewOptionDialog dialog) {
        dialog.sharedPref = this.appComponent.prefsStore.get();
    }

    /**
     * Injects sharedPref into the rate dialog; the RateDialogCallback interface is the path by
     * which it is reached.
     */
    @Override
    public final void onRate(RateDialogFragment dialog) {
        dialog.sharedPref = this.appComponent.prefsStore.get();
    }

    @Override
    public final void onRename(RenameFileDialog dialog) {
        // The rename dialog takes two values from the application component: historyDao goes into
        // prefs and documentDao goes into helper.
        dialog.prefs = this.appComponent.historyDao.get();
        dialog.helper = this.appComponent.documentDao.get();
    }

    @Override
    public final void onDismissed(RewardDialogFragment dialog) {
        dialog.sharedPref = this.appComponent.prefsStore.get();
    }

    @Override
    public final void onDialogClosed(RemoveAdsDialog dialog) {
        // billingRepository is filled from the adManager provider.
        dialog.billingRepository = this.appComponent.adManager.get();
    }

    @Override
    public final void onSelected(DiscountDialog dialog) {
        // Sets two fields from two different providers; neither assignment depends on the other.
        dialog.sharedPref = this.appComponent.prefsStore.get();
        dialog.billingRepository = this.appComponent.adManager.get();
    }

    /** RecentFragment has no injected fields. */
    @Override
    public final void onFragmentAttached(RecentFragment fragment) {
    }

    /** FavoriteFragment has no injected fields. */
    @Override
    public final void injectFragment(FavoriteFragment fragment) {
    }

    /** DocumentListFragment has no injected fields. */
    @Override
    public final void onDocumentListAttached(DocumentListFragment fragment) {
    }

    /** MultiImageFragment has no injected fields. */
    @Override
    public final void onViewerAttached(MultiImageFragment fragment) {
    }

    /** CreateFileFragment has no injected fields. */
    @Override
    public final void inject(CreateFileFragment fragment) {
    }

    /** NewFileFragment has no injected fields. */
    @Override
    public final void inject(NewFileFragment fragment) {
    }

    /** SplitFragment has no injected fields. */
    @Override
    public final void injectSplitFragment(SplitFragment fragment) {
    }

    /** GoToPageDialogFragment, PasswordDialog, SortFilterDialogFragment, ToolSelectFragment: no injected fields. */
    @Override
    public final void inject() {
    }

    /** ToolSelectFragmentAlt has no injected fields. */
    @Override
    public final void injectFragment() {
    }

    /** HintPageFragment has no injected fields. */
    @Override
    public final void perform() {
    }

    /** PrintGuideDialog has no injected fields. */
    @Override
    public final void refresh() {
    }

    /** DocFileDialog has no injected fields. */
    @Override
    public final void onConfirm() {
    }

    /** DeleteFileDialog has no injected fields. */
    @Override
    public final void onDismissed() {
    }

    /** DeleteFileDialog2 has no injected fields. */
    @Override
    public final void dismiss() {
    }
}
