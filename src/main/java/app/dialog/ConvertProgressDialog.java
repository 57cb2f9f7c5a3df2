/*
 * Shows a progress dialog for a long file operation driven by the host activity's ToolViewModel.
 * The view model is resolved lazily from the activity's store through the three provider lambdas,
 * so this dialog reads the same processing flag, selected tool, selected file and title LiveData
 * that other screens write. initArguments picks the label and the size warning once, then observes
 * title, where ProgressCallback turns each non-empty value into a progress value. Dismissing the
 * dialog cancels any running zip and clears the main-thread handler.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;

import java.io.File;

import app.base.BindingDialogFragment;
import app.binding.LoadingConvertBinding;
import convert.ConvertState;
import app.docfile.DocFileProvider;
import extensions.FileUtilsKt;
import extensions.ViewUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import model.ToolFile;
import util.EnumOrdinals;

public final class ConvertProgressDialog extends BindingDialogFragment<LoadingConvertBinding> {


    /**
     * Bound to the main looper; every pending callback and message on it is removed in onDismiss.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Resolved on the first getValue(), which goes through requireActivity(), so it may only be
     * read once the fragment is attached.
     */
    public final Lazy<ToolViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ToolViewModel.class),
            new ViewModelStoreProvider(this),
            new CreationExtrasProvider(this),
            new ViewModelFactoryProvider(this)
            );


    @Override
    public final LoadingConvertBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_loading_convert, null, false);
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception below names that first absent view.
        int missingId = R.id.btnClose;
        ShadowLayout btnClose = (ShadowLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            missingId = R.id.circle_progress;
            CircularProgressBar circleProgress = (CircularProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.circle_progress);
            if (circleProgress != null) {
                missingId = R.id.cslFail;
                // This lookup and the next three only check that the view exists; their results
                // are not passed into the binding.
                if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cslFail) != null) {
                    missingId = R.id.cslGroupLoad;
                    if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cslGroupLoad) != null) {
                        missingId = R.id.ivFail;
                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivFail) != null) {
                            missingId = R.id.rl_progress;
                            if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rl_progress) != null) {
                                missingId = R.id.tv1;
                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv1) != null) {
                                    missingId = R.id.tvCancel;
                                    TextView tvCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCancel);
                                    if (tvCancel != null) {
                                        missingId = R.id.tvContent;
                                        TextView tvContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvContent);
                                        if (tvContent != null) {
                                            missingId = R.id.tvContentWarning;
                                            TextView tvContentWarning = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvContentWarning);
                                            if (tvContentWarning != null) {
                                                // The root is cast to FrameLayout, so the layout's
                                                // top element must be one.
                                                return new LoadingConvertBinding((FrameLayout) view, btnClose, circleProgress,
                                                        tvCancel, tvContent, tvContentWarning);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void setupViews() {}


    @Override
    public final void setupListeners() {
        getBinding().tvCancel.setOnClickListener(new ActionClickListener(0, this));
        getBinding().btnClose.setOnClickListener(new MainClickListener(0, this));
    }


    @Override
    public final void initArguments(Bundle savedInstanceState) {
        // A specific label is chosen only while no operation is flagged as processing. Otherwise a
        // generic loading label is shown and Cancel is hidden.
        if (!viewModel.getValue().processing)
        {
            ToolFile tool = viewModel.getValue().selectedTool;

            // The value stays -1 when there is no selected tool or its type is 0. Since -1 matches
            // no case, the converting label is used.
            int stateIndex = -1;

            if (tool != null && tool.type != 0)
            {
                // Example: ordinal 2 reads stateIndexes[2] = 1 and shows the compressing label.
                // Ordinal 5 reads 2 and shows zipping. Any other ordinal reads an unset 0 and
                // falls to converting.
                stateIndex = ConvertStateMap.stateIndexes[EnumOrdinals.ordinal(tool.type)];
            }

            switch (stateIndex)
            {
                case 1:
                    getBinding().tvContent.setText(getString(R.string.compressing));
                    break;

                case 2:
                    getBinding().tvContent.setText(getString(R.string.zipping));
                    break;

                default:
                    getBinding().tvContent.setText(getString(R.string.converting));
            }
        }
        else
        {
            getBinding().tvContent.setText(getString(R.string.loading));
            ViewUtils.hide(getBinding().tvCancel);
        }
        // selectedFile is LiveData, so its value may be null; a null file skips the size check.
        File file = viewModel.getValue().selectedFile.getValue();

        // The warning appears at 30 MB or more: a 29.9 MB file shows none, and a 30.0 MB file
        // shows it.
        if (file != null && FileUtilsKt.fileSizeMb(file) >= 30F)
        {
            getBinding().tvContentWarning.setVisibility(View.VISIBLE);
        }


        // Observed with this fragment as lifecycle owner, so updates stop once the dialog's
        // lifecycle is destroyed.
        viewModel.getValue().title.observe(this, new LiveDataObserver(new ProgressCallback(this)));
    }


    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        // The zip is cancelled before the base dismissal runs. Afterwards the null token removes
        // every pending post on mainHandler, so no queued work runs against the closed dialog.
        DocFileProvider.cancelZip();
        super.onDismiss(dialog);
        mainHandler.removeCallbacksAndMessages(null);
    }


    public static final int INITIAL_STATE = 0;

    /**
     * The three providers below each read from the host activity, not the fragment, which makes
     * the ToolViewModel instance shared with the activity. Each one throws IllegalStateException
     * through requireActivity() if it is called while detached.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment)
        {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke()
        {
            ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
            return viewModelStore;
        }
    }


    public static final class CreationExtrasProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        public CreationExtrasProvider(Fragment fragment)
        {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final CreationExtras invoke()
        {
            CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            return defaultViewModelCreationExtras;
        }
    }


    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {

        public final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment)
        {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke()
        {
            ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
            return defaultViewModelProviderFactory;
        }
    }


    // Maps a tool type ordinal to the label shown: 1 compressing, 2 zipping, 0 converting.
    public static final class ConvertStateMap {

        /**
         * Indexed by ConvertState ordinal; entries not set in the static block stay 0.
         */
        public static final int[] stateIndexes = new int[ConvertState.values().length];

        static
        {
            try
            {
                stateIndexes[2] = 1;
            }
            catch (NoSuchFieldError ignored)
            {
            }

            try
            {
                stateIndexes[5] = 2;
            }
            catch (NoSuchFieldError ignored)
            {
            }
        }
    }


    public static final class ProgressCallback extends Lambda implements Function1 {

        public final ConvertProgressDialog dialog;

        public ProgressCallback(ConvertProgressDialog dialog)
        {
            super(1);
            this.dialog = dialog;
        }

        @Override
        public final Object invoke(Object p1)
        {
            String it = (String) p1;
            int i = 0;

            // An empty title leaves the bar in its current mode. Any non-empty title must parse as
            // a float, or parseFloat throws NumberFormatException inside the observer.
            if (it.length() > 0)
            {
                i = 1;
            }

            if (i != 0)
            {
                // Indeterminate mode is turned off on the first real value; for example, a title
                // of "42.5" shows a determinate bar at 42.5.
                dialog.getBinding().circleProgress.setIndeterminateMode(false);
                dialog.getBinding().circleProgress.setProgress(Float.parseFloat(it));
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Adapts a Kotlin Function1 to LiveData's Observer by forwarding each onChanged value to it.
     */
    public static final class LiveDataObserver implements Observer, FunctionAdapter {

        public final Function1 function;

        public LiveDataObserver(Function1 function)
        {
            this.function = function;
        }

        @Override
        public final Function1 getFunctionDelegate()
        {
            return function;
        }

        @Override
        public final void onChanged(Object p1)
        {
            function.invoke(p1);
        }

        /**
         * Equality and hashCode follow the wrapped function, so two adapters around the same
         * function count as the same observer. An object that is not both an Observer and a
         * FunctionAdapter is never equal.
         */
        @Override
        public final boolean equals(Object other)
        {
            boolean result = false;
            Object other1;

            if (other instanceof Observer && other instanceof FunctionAdapter)
            {
                other1 = ((FunctionAdapter) other).getFunctionDelegate();
                result = Intrinsics.areEqual(function, other1);
            }
            return result;
        }

        @Override
        public final int hashCode()
        {
            return function.hashCode();
        }
    }

}
