/*
 * Runs a four-page print guide in a pager with four dot indicators, and tells a Listener when it
 * is dismissed. The Factory packs a DocFile as JSON plus a change-to-print flag into the
 * arguments. initArguments parses them, collects the four dot views, builds four HintPageFragment
 * pages numbered 0 to 3 and attaches them to the pager through a DetailPagerAdapter.
 * setupListeners routes page changes to onPageSelected, which records the page and recolours the
 * dots, and onAttach picks the listener that onDismiss notifies. initArguments and setupListeners
 * both read getBinding(), so the binding from createBinding must exist before either runs.
 */
package app.print.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

import adapter.DetailPagerAdapter;

import app.binding.PrintDialogBinding;
import app.docfile.DocFileProvider;
import app.base.BindingFragment;
import app.base.ClickDispatcher;

import collections.AppUtils;

import extensions.ViewUtils;

import com.google.gson.Gson;

import listeners.IndexedClickListener;

import model.DocFile;

import java.util.ArrayList;

public final class PrintGuideDialog extends HiltViewBindingFragmentWithComponent {
    public interface Listener {
        void onClosed();
    }

    /**
     * Set in onAttach. It stays null if neither the context nor the parent fragment is a Listener,
     * and onDismiss then notifies no one.
     */
    public Listener listener;
    public static final int INITIAL_PAGE = 0;
    /**
     * Filled from the bundle_change_to_print argument, which the Factory always sets to true.
     */
    public boolean changeToPrint;
    public DocFile docFile;
    public DetailPagerAdapter viewPagerAdapter;
    /**
     * Dot indicators in page order; index i matches pager position i.
     */
    public ArrayList<ImageView> dotImages;
    public ArrayList<BindingFragment<?>> tabFragments;
    /**
     * Last position passed to onPageSelected; it stays zero until onPageSelected first runs.
     */
    public int currentPage;

    @Override
    public final Object createBinding() {
        View root = getLayoutInflater().inflate(R.layout.bottom_dialog_print, null, false);
        // missingId is updated before each lookup, so the exception reports the first view that
        // could not be found.
        int missingId = R.id.btnClose;
        TextView btnClose = (TextView) ViewBindings.findChildViewById(root, R.id.btnClose);
        if(btnClose != null) {
            missingId = R.id.btnNext;
            TextView btnNext = (TextView) ViewBindings.findChildViewById(root, R.id.btnNext);
            if(btnNext != null) {
                missingId = R.id.iv1;
                FrameLayout iv1 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.iv1);
                if(iv1 != null) {
                    missingId = R.id.ivDot1;
                    ImageView ivDot1 = (ImageView) ViewBindings.findChildViewById(root, R.id.ivDot1);
                    if(ivDot1 != null) {
                        missingId = R.id.ivDot2;
                        ImageView ivDot2 = (ImageView) ViewBindings.findChildViewById(root, R.id.ivDot2);
                        if(ivDot2 != null) {
                            missingId = R.id.ivDot3;
                            ImageView ivDot3 = (ImageView) ViewBindings.findChildViewById(root, R.id.ivDot3);
                            if(ivDot3 != null) {
                                missingId = R.id.ivDot4;
                                ImageView ivDot4 = (ImageView) ViewBindings.findChildViewById(root, R.id.ivDot4);
                                if(ivDot4 != null) {
                                    missingId = R.id.tvTitle;
                                    // tvTitle must exist for the binding to be built, but it is
                                    // only checked and not passed to the binding.
                                    if((TextView) ViewBindings.findChildViewById(root, R.id.tvTitle) != null) {
                                        missingId = R.id.vpData;
                                        ViewPager2 vpData = (ViewPager2) ViewBindings.findChildViewById(root, R.id.vpData);
                                        if(vpData != null) {
                                            return new PrintDialogBinding(((ConstraintLayout)root), btnClose, btnNext, iv1, ivDot1, ivDot2, ivDot3, ivDot4, vpData);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @Override
    public final void setupListeners() {
        // Page changes in the pager are forwarded to onPageSelected, so the dot colours follow the
        // visible page.
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                PrintGuideDialog.this.onPageSelected(position);
            }
        };
        // adds the callback straight to the pager's list of page-change callbacks
        ((PrintDialogBinding)this.getBinding()).i.registerOnPageChangeCallback(pageChangeCallback);
        ((PrintDialogBinding)this.getBinding()).c.setOnClickListener(new ClickDispatcher(2, this));
        ((PrintDialogBinding)this.getBinding()).b.setOnClickListener(new IndexedClickListener(3, this));
    }

    @Override
    public final void setupViews() {
    }

    /**
     * Tints the dot whose index equals pos with primary5 and every other dot with primary3. For
     * pos 2, the third dot lights while dots 1, 2 and 4 dim. A pos outside 0 to 3 leaves all dots
     * primary3. Throws if called before initArguments has filled dotImages.
     */
    public final void onPageSelected(int pos) {
        this.currentPage = pos;
        ArrayList<ImageView> dots = this.dotImages;
        if(dots == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listImageDot");
            throw null;
        }
        int index = 0;
        for(Object item: dots) {
            int next = index + 1;
            // The index starts at 0 and grows by one per dot, so with four dots this overflow
            // guard never trips.
            if(index < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }

            ImageView dot = (ImageView)item;
            if(index == pos) {
                ViewUtils.setTintColor(dot, R.color.primary5);
            }
            else {
                ViewUtils.setTintColor(dot, R.color.primary3);
            }

            index = next;
        }
    }

    @Override
    public final void initArguments(Bundle bundle) {
        BaseBundle arguments = getArguments();
        // Gson returns null for a null string, so missing arguments or a missing docFileJson key
        // make the next check throw.
        Object parsed = new Gson().fromJson(arguments == null ? null : arguments.getString("docFileJson"), DocFile.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(\n       \u2026ile::class.java\n        )");
        this.docFile = (DocFile)parsed;
        BaseBundle changeArguments = getArguments();
        // getBoolean yields false for an absent key, so the not-null check below only fails when
        // there are no arguments at all.
        Boolean changeToPrintArg = changeArguments == null ? null : changeArguments.getBoolean("bundle_change_to_print");
        kotlin.jvm.internal.Intrinsics.checkNotNull(changeToPrintArg);
        this.changeToPrint = changeToPrintArg;
        ((PrintDialogBinding)this.getBinding()).e.setBackgroundResource(R.drawable.bg_circle_3);
        ImageView dot1 = ((PrintDialogBinding)this.getBinding()).e;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dot1, "binding.ivDot1");
        ImageView dot2 = ((PrintDialogBinding)this.getBinding()).f;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dot2, "binding.ivDot2");
        ImageView dot3 = ((PrintDialogBinding)this.getBinding()).g;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dot3, "binding.ivDot3");
        ImageView dot4 = ((PrintDialogBinding)this.getBinding()).h;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dot4, "binding.ivDot4");
        // The four dots and the four pages are built in the same order, so pager position n lines
        // up with dot n and HintPageFragment page n.
        this.dotImages = AppUtils.arrayListOf(new ImageView[]{dot1, dot2, dot3, dot4});
        this.tabFragments = AppUtils.arrayListOf(new BindingFragment<?>[]{HintPageFragment.Factory.newInstance(0), HintPageFragment.Factory.newInstance(1), HintPageFragment.Factory.newInstance(2), HintPageFragment.Factory.newInstance(3)});
        FragmentManager fragmentManager = this.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        ArrayList fragments = this.tabFragments;
        if(fragments == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("arrayTabFragment");
            throw null;
        }
        // The adapter receives the child fragment manager and this fragment's lifecycle along with
        // the page list.
        this.viewPagerAdapter = new DetailPagerAdapter(fragmentManager, lifecycle, fragments);
        ((PrintDialogBinding)this.getBinding()).i.setOffscreenPageLimit(1);
        PrintDialogBinding binding = (PrintDialogBinding)this.getBinding();
        DetailPagerAdapter adapter = this.viewPagerAdapter;
        // The adapter was assigned just above, so this branch always returns and the throw after
        // it is not reached.
        if(adapter != null) {
            binding.i.setAdapter(adapter);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
        throw null;
    }

    // the listener is the host context, or else the parent returned by getParentFragment()
    @Override
    public final void onAttach(Context context) {
        // A context that is not a Listener throws ClassCastException, which is caught here, and
        // the parent fragment is tried next. A null parent casts without error and leaves listener
        // null, while a non-Listener parent only prints a stack trace.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            this.listener = (Listener)context;
        }
        catch(Exception e) {
            try {
                this.listener = (Listener)this.getParentFragment();
            }
            catch(Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs before the listener call, and onClosed fires on every dismissal
        // whenever a listener was found.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        Listener currentListener = this.listener;
        if(currentListener != null) {
            currentListener.onClosed();
        }
    }

    public static final class Factory {
        /**
         * Always sets bundle_change_to_print to true and stores the DocFile as JSON from
         * DocFileProvider.toJson2, which initArguments decodes with Gson into the DocFile class.
         */
        public static PrintGuideDialog newInstance(DocFile docFile) {
            PrintGuideDialog dialog = new PrintGuideDialog();
            kotlin.Pair[] pairs = {new kotlin.Pair<>("docFileJson", DocFileProvider.toJson2(docFile)), new kotlin.Pair<>("bundle_change_to_print", Boolean.TRUE)};
            dialog.setArguments(BundleKt.bundleOf(pairs));
            return dialog;
        }
    }

}
