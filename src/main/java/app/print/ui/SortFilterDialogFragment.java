/*
 * Bottom sheet that shows a Filter's sort and type choices and hands the filter back to a host
 * listener. createBinding() inflates the layout and checks every required child view.
 * initArguments() then reads the Filter and a flag from the arguments, shows or hides rowThree,
 * and marks the active options through refreshSortState(). onAttach() lets the base class run its
 * one-time injection, then looks for the listener in the context and, failing that, in the parent
 * fragment. Row clicks go to handler objects built with a code and this fragment. Of the two text
 * views, one reports the filter and closes, the other only closes.
 */
package app.print.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ListItemBinding;
import app.dialog.ActionClickListener2;
import app.dialog.ClickDispatcher;
import app.dialog.ClickHandler;
import app.dialog.ClickHandler3;
import app.dialog.ClickHandler4;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;
import extensions.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import model.Filter;

/**
 * Extends the raw HiltViewBindingFragment type, so each getBinding() use is cast to
 * ListItemBinding.
 */
public final class SortFilterDialogFragment extends HiltViewBindingFragment {

    /**
     * Set in onAttach(); stays null when the context is not a listener and there is no parent
     * fragment, and then the title click skips notification.
     */
    public OnFilterAppliedListener listener;
    /**
     * Filled from the arguments in initArguments(); refreshSortState() and the title click
     * dereference it, so initArguments() must run before either.
     */
    public Filter filter;
    public static final int INITIAL_INDEX = 0;

    /**
     * Implemented by the activity or parent fragment that should receive the filter when the title
     * view is clicked.
     */
    public interface OnFilterAppliedListener {
        void onFilterApplied(Filter filter);
    }

    @Override
    public final void initArguments(Bundle savedInstanceState) {
        // A missing arguments bundle or a missing filter_bundle entry gives null here.
        Filter parcelable = getArguments() != null ? getArguments().getParcelable("filter_bundle") : null;
        // Throws NullPointerException when no Filter was passed, so callers must supply
        // filter_bundle.
        Intrinsics.checkNotNull(parcelable);
        filter = parcelable;
        // Defaults to false when there are no arguments or the key is absent, and false hides
        // rowThree.
        boolean showFavTime = getArguments() != null ? getArguments().getBoolean("show_fav_bundle", false) : false;
        if (showFavTime) {
            RelativeLayout relativeLayout = ((ListItemBinding) getBinding()).rowThree;
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout relativeLayout2 = ((ListItemBinding) getBinding()).rowThree;
            ViewUtils.gone(relativeLayout2);
        }
        // Runs only after filter is assigned, since refreshSortState() reads it.
        refreshSortState();
    }

    @Override
    public final void setupViews() {
    }

    /**
     * Each row gets its own handler object built with an int code and this fragment; what each
     * code selects is decided inside those handler classes.
     */
    @Override
    public final void setupListeners() {
        ((ListItemBinding) getBinding()).rowThree.setOnClickListener(new ClickHandler(2, this));
        ((ListItemBinding) getBinding()).rowFour.setOnClickListener(new ClickDispatcher(4, this));
        ((ListItemBinding) getBinding()).rowFive.setOnClickListener(new ClickHandler3(2, this));
        ((ListItemBinding) getBinding()).rowOne.setOnClickListener(new ClickHandler4(2, this));
        ((ListItemBinding) getBinding()).rowTwo.setOnClickListener(new ActionClickListener2(2, this));
        TextView textView = ((ListItemBinding) getBinding()).title;
        // The listener, if any, gets the filter before dismiss() runs; with no listener the click only
        // calls dismiss().
        ViewUtils.setOnClick(textView, view -> {
            OnFilterAppliedListener current = listener;
            if (current != null) {
                current.onFilterApplied(filter);
            }
            dismiss();
            return Unit.INSTANCE;
        });
        TextView textView2 = ((ListItemBinding) getBinding()).subtitle;
        // Calls dismiss() without notifying the listener, so the filter is not reported on this path.
        ViewUtils.setOnClick(textView2, view -> {
            dismiss();
            return Unit.INSTANCE;
        });
    }

    /**
     * super.onAttach(context) must come first, because the base class creates the Hilt wrapper and
     * performs the one-time injection there.
     */
    @Override
    public final void onAttach(Context context) {
        // The host context is tried first; if that cast throws, getParentFragment() is tried instead.
        super.onAttach(context);
        try {
            // Casting a Context that does not implement the listener throws ClassCastException,
            // which the catch below handles.
            listener = (OnFilterAppliedListener) context;
        } catch (Exception e) {
            // The context is not a listener; try the other host instead.
            try {
                // A null parent fragment casts without error and leaves listener null. A parent
                // that is not a listener throws, only a stack trace is printed, and listener keeps
                // its earlier value.
                listener = (OnFilterAppliedListener) getParentFragment();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Marks each option image activated when the filter matches it. For example, sort 2 and type 3
     * activate imageTwo and imageThree and clear the other three. Sort and type are tested
     * independently, so one sort image and one type image can be active together. A sort other
     * than 1 or 2, or a type outside 1 to 3, leaves every image in that group inactive.
     */
    public final void refreshSortState() {
        ((ListItemBinding) getBinding()).imageOne.setActivated(filter.sort == 1);
        ((ListItemBinding) getBinding()).imageTwo.setActivated(filter.sort == 2);
        ((ListItemBinding) getBinding()).imageFour.setActivated(filter.type == 2);
        ((ListItemBinding) getBinding()).imageFive.setActivated(filter.type == 1);
        ((ListItemBinding) getBinding()).imageThree.setActivated(filter.type == 3);
    }

    @Override
    public final Object createBinding() {
        // Inflated with no parent and attachToRoot false, so the root comes back detached; the
        // layout root must be a ConstraintLayout or the cast at the return fails.
        View inflate = getLayoutInflater().inflate(R.layout.bottom_dialog_filter, null, false);
        // i always holds the id being looked up, so when a lookup returns null the exception names
        // that view; a missing ivDescending, for example, leaves i at R.id.ivDescending.
        int i = R.id.iv1;
        // Each lookup sits inside the previous null check, so the views are checked in this order
        // and the first missing one ends the search.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.iv1);
        if (frameLayout != null) {
            i = R.id.ivAscending;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivAscending);
            if (imageView != null) {
                i = R.id.ivDescending;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDescending);
                if (imageView2 != null) {
                    i = R.id.ivFavSelectTime;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivFavSelectTime);
                    if (imageView3 != null) {
                        i = R.id.ivSelectName;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivSelectName);
                        if (imageView4 != null) {
                            i = R.id.ivSelectTime;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivSelectTime);
                            if (imageView5 != null) {
                                i = R.id.linearLayout3;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linearLayout3);
                                if (linearLayout != null) {
                                    i = R.id.lnGroup1;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lnGroup1);
                                    if (linearLayout2 != null) {
                                        i = R.id.rlAsc;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlAsc);
                                        if (relativeLayout != null) {
                                            i = R.id.rlDes;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlDes);
                                            if (relativeLayout2 != null) {
                                                i = R.id.rlFavTime;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlFavTime);
                                                if (relativeLayout3 != null) {
                                                    i = R.id.rlFileName;
                                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlFileName);
                                                    if (relativeLayout4 != null) {
                                                        i = R.id.rlTime;
                                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlTime);
                                                        if (relativeLayout5 != null) {
                                                            i = R.id.tvApply;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvApply);
                                                            if (textView != null) {
                                                                i = R.id.tvAscending;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvAscending);
                                                                if (textView2 != null) {
                                                                    i = R.id.tvCancel;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCancel);
                                                                    if (textView3 != null) {
                                                                        i = R.id.tvDescending;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDescending);
                                                                        if (textView4 != null) {
                                                                            i = R.id.tvFavTime;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFavTime);
                                                                            if (textView5 != null) {
                                                                                i = R.id.tvFileName;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvFileName);
                                                                                if (textView6 != null) {
                                                                                    i = R.id.tvSortBy;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSortBy);
                                                                                    if (textView7 != null) {
                                                                                        i = R.id.tvTime;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTime);
                                                                                        if (textView8 != null) {
                                                                                            // Every lookup above must succeed, even for views
                                                                                            // not passed here such as the two LinearLayouts and
                                                                                            // most TextViews; of the text views, only tvApply
                                                                                            // and tvCancel reach the binding.
                                                                                            return new ListItemBinding((ConstraintLayout) inflate, frameLayout, imageView, imageView2, imageView3, imageView4, imageView5, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, textView, textView3);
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
        }
        // Reached only when some lookup returned null; getResourceName turns the saved id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
