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
import androidx.fragment.app.e0_2;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.x_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.d_2;
import com.torvozo.pdfreader.pdfviewer.R;

import adapters.DetailPagerAdapter;

import app.binding.PrintDialogBinding;
import app.docfile.DocFileProvider;
import app.base.BindingFragment;
import app.base.ClickDispatcher;

import collections.AppUtils;

import extensions.ViewUtils;

import json.GsonParser;

import listeners.IndexedClickListener;

import model.DocFile;

import java.util.ArrayList;

/**
 * Four-page print guide: a ViewPager2 of HintPageFragment pages with one indicator dot per page,
 * reporting dismissal to a Listener.
 */
public final class PrintGuideDialog extends HiltViewBindingFragmentWithComponent {
    public interface Listener {
        void onClosed();
    }

    public Listener listener;
    public static final int INITIAL_PAGE = 0;
    public boolean changeToPrint;
    public DocFile docFile;
    public DetailPagerAdapter viewPagerAdapter;
    public ArrayList<ImageView> dotImages;
    public ArrayList<BindingFragment<?>> tabFragments;
    public int currentPage;

    @Override
    public final Object createBinding() {
        View root = t().inflate(R.layout.bottom_dialog_print, null, false);
        // missingId tracks the lookup in progress, so the exception names the first absent view.
        int missingId = R.id.btnClose;
        TextView btnClose = (TextView) d_2.o(R.id.btnClose, root);
        if(btnClose != null) {
            missingId = R.id.btnNext;
            TextView btnNext = (TextView) d_2.o(R.id.btnNext, root);
            if(btnNext != null) {
                missingId = R.id.iv1;
                FrameLayout iv1 = (FrameLayout) d_2.o(R.id.iv1, root);
                if(iv1 != null) {
                    missingId = R.id.ivDot1;
                    ImageView ivDot1 = (ImageView) d_2.o(R.id.ivDot1, root);
                    if(ivDot1 != null) {
                        missingId = R.id.ivDot2;
                        ImageView ivDot2 = (ImageView) d_2.o(R.id.ivDot2, root);
                        if(ivDot2 != null) {
                            missingId = R.id.ivDot3;
                            ImageView ivDot3 = (ImageView) d_2.o(R.id.ivDot3, root);
                            if(ivDot3 != null) {
                                missingId = R.id.ivDot4;
                                ImageView ivDot4 = (ImageView) d_2.o(R.id.ivDot4, root);
                                if(ivDot4 != null) {
                                    missingId = R.id.tvTitle;
                                    // tvTitle must be present in the layout but is not kept in the
                                    // binding.
                                    if((TextView) d_2.o(R.id.tvTitle, root) != null) {
                                        missingId = R.id.vpData;
                                        ViewPager2 vpData = (ViewPager2) d_2.o(R.id.vpData, root);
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
        ViewPager2.e_2 pageChangeCallback = new ViewPager2.e_2() {
            @Override
            public final void c(int position) {
                // Forwarding the selection keeps currentPage and the dot tints in step with
                // swipes.
                PrintGuideDialog.this.onPageSelected(position);
            }
        };
        // adds the callback straight to the pager's list of page-change callbacks
        ((PrintDialogBinding)this.getBinding()).i.c.a.add(pageChangeCallback);
        ((PrintDialogBinding)this.getBinding()).c.setOnClickListener(new ClickDispatcher(2, this));
        ((PrintDialogBinding)this.getBinding()).b.setOnClickListener(new IndexedClickListener(3, this));
    }

    @Override
    public final void setupViews() {
    }

    /**
     * Dot i is highlighted when page i is selected. For example, pos 2 tints the third dot
     * primary5 and the other three primary3. A pos outside 0 to 3 leaves every dot primary3.
     */
    public final void onPageSelected(int pos) {
        this.currentPage = pos;
        ArrayList<ImageView> dots = this.dotImages;
        // Filled in initArguments, so selecting a page before that throws.
        if(dots == null) {
            jj.i.k("listImageDot");
            throw null;
        }
        int index = 0;
        for(Object item: dots) {
            int next = index + 1;
            // index only goes negative after int overflow, which would need more than
            // Integer.MAX_VALUE dots.
            if(index < 0) {
                AppUtils.throwIndexOverflow();
                throw null;
            }

            ImageView dot = (ImageView)item;
            if(index == pos) {
                ViewUtils.setTint(dot, R.color.primary5);
            }
            else {
                ViewUtils.setTint(dot, R.color.primary3);
            }

            index = next;
        }
    }

    @Override
    public final void initArguments(Bundle bundle) {
        BaseBundle arguments = this.f;
        // The JSON is written by Factory.newInstance under the same "docFileJson" key.
        Object parsed = new GsonParser().fromJson(DocFile.class, arguments == null ? null : arguments.getString("docFileJson"));
        jj.i.e(parsed, "Gson().fromJson(\n       \u2026ile::class.java\n        )");
        this.docFile = (DocFile)parsed;
        BaseBundle changeArguments = this.f;
        // getBoolean yields false for a missing key, so this is null only when there is no bundle.
        Boolean changeToPrintArg = changeArguments == null ? null : changeArguments.getBoolean("bundle_change_to_print");
        jj.i.c(changeToPrintArg);
        this.changeToPrint = changeToPrintArg;
        ((PrintDialogBinding)this.getBinding()).e.setBackgroundResource(R.drawable.bg_circle_3);
        ImageView dot1 = ((PrintDialogBinding)this.getBinding()).e;
        jj.i.e(dot1, "binding.ivDot1");
        ImageView dot2 = ((PrintDialogBinding)this.getBinding()).f;
        jj.i.e(dot2, "binding.ivDot2");
        ImageView dot3 = ((PrintDialogBinding)this.getBinding()).g;
        jj.i.e(dot3, "binding.ivDot3");
        ImageView dot4 = ((PrintDialogBinding)this.getBinding()).h;
        jj.i.e(dot4, "binding.ivDot4");
        // Dot order must match the tab order below, because onPageSelected pairs dots and pages by
        // index.
        this.dotImages = AppUtils.arrayListOf(new ImageView[]{dot1, dot2, dot3, dot4});
        // Pages 0 to 3: the Wi-Fi image page, then the three animated guides.
        this.tabFragments = AppUtils.arrayListOf(new BindingFragment<?>[]{HintPageFragment.Factory.newInstance(0), HintPageFragment.Factory.newInstance(1), HintPageFragment.Factory.newInstance(2), HintPageFragment.Factory.newInstance(3)});
        e0_2 fragmentManager = this.q();
        jj.i.e(fragmentManager, "childFragmentManager");
        x_2 lifecycle = N;
        jj.i.e(lifecycle, "lifecycle");
        ArrayList fragments = this.tabFragments;
        if(fragments == null) {
            jj.i.k("arrayTabFragment");
            throw null;
        }
        this.viewPagerAdapter = new DetailPagerAdapter(fragmentManager, lifecycle, fragments);
        ((PrintDialogBinding)this.getBinding()).i.setOffscreenPageLimit(1);
        PrintDialogBinding binding = (PrintDialogBinding)this.getBinding();
        DetailPagerAdapter adapter = this.viewPagerAdapter;
        if(adapter != null) {
            binding.i.setAdapter(adapter);
            return;
        }
        jj.i.k("viewPagerAdapter");
        throw null;
    }

    // the listener is the host context, or else the parent returned by g0()
    @Override
    public final void O(Context context) {
        jj.i.f(context, "context");
        super.O(context);
        try {
            this.listener = (Listener)context;
        }
        catch(Exception e) {
            // If the context is not a Listener, this fallback is tried. If it fails too, listener
            // stays null and onDismiss sends no callback.
            try {
                this.listener = (Listener)this.g0();
            }
            catch(Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        jj.i.f(dialog, "dialog");
        super.onDismiss(dialog);
        // Null when neither the context nor the fallback implemented Listener.
        Listener currentListener = this.listener;
        if(currentListener != null) {
            currentListener.onClosed();
        }
    }

    public static final class Factory {
        public static PrintGuideDialog newInstance(DocFile docFile) {
            PrintGuideDialog dialog = new PrintGuideDialog();
            // Keys must match initArguments. This factory always sets change-to-print to TRUE.
            zi.d_2[] pairs = {new zi.d_2<>("docFileJson", DocFileProvider.toJson2(docFile)), new zi.d_2<>("bundle_change_to_print", Boolean.TRUE)};
            dialog.j0(v0_2.m(pairs));
            return dialog;
        }
    }

}
