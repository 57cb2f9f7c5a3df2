/*
 * Holds typed references to the views of the fragment_create_pdf layout, whose root is a
 * FrameLayout. The inflate overloads create that tree and pass its root to bind, which checks each
 * required id in alphabetical order, throws a NullPointerException naming the first one missing,
 * and otherwise fills the constructor. One child, noFile, is not kept as a raw view; bind wraps it
 * in a nested EmptyViewBinding so callers reach its contents through that binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_create_pdf.
 */
public final class ControlPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnCreate;

    @NonNull
    public final ConstraintLayout cslGroup;

    @NonNull
    public final AppCompatImageView ivDrop;

    @NonNull
    public final RelativeLayout lnGroupFolder;

    /**
     * A nested binding, not a view, so the included view itself is reached through
     * noFile.getRoot() rather than through a field here.
     */
    @NonNull
    public final EmptyViewBinding noFile;

    @NonNull
    public final PowerSpinnerView powerSpinner;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final AppCompatTextView tvCollection;

    @NonNull
    public final TextView tvFileSelected;

    /**
     * Stores the references unchecked; only bind guarantees they are non-null, and noFile must
     * already be bound to the view under R.id.noFile.
     */
    public ControlPanelBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCreate, @NonNull ConstraintLayout cslGroup, @NonNull AppCompatImageView ivDrop, @NonNull RelativeLayout lnGroupFolder, @NonNull EmptyViewBinding noFile, @NonNull PowerSpinnerView powerSpinner, @NonNull ProgressBar progress, @NonNull RecyclerView rcv, @NonNull AppCompatTextView tvCollection, @NonNull TextView tvFileSelected) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.cslGroup = cslGroup;
        this.ivDrop = ivDrop;
        this.lnGroupFolder = lnGroupFolder;
        this.noFile = noFile;
        this.powerSpinner = powerSpinner;
        this.progress = progress;
        this.rcv = rcv;
        this.tvCollection = tvCollection;
        this.tvFileSelected = tvFileSelected;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so that root is the FrameLayout rather than the parent; a non-null
        // parent still supplies layout params, and attaching happens by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_create_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be the FrameLayout root of a fragment_create_pdf tree containing every
     * id below with a matching type.
     */
    @NonNull
    public static ControlPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnCreate;
            TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.cslGroup;
            ConstraintLayout cslGroup = ViewBindings.findChildViewById(rootView, id);
            if (cslGroup == null) {
                break missingId;
            }

            // guideline must exist even though it is not stored; a layout without it makes bind
            // throw.
            id = R.id.guideline;
            Guideline v_guideline = ViewBindings.findChildViewById(rootView, id);
            if (v_guideline == null) {
                break missingId;
            }

            id = R.id.ivDrop;
            AppCompatImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
            if (ivDrop == null) {
                break missingId;
            }

            id = R.id.lnGroupFolder;
            RelativeLayout lnGroupFolder = ViewBindings.findChildViewById(rootView, id);
            if (lnGroupFolder == null) {
                break missingId;
            }

            id = R.id.noFile;
            // Looked up as a plain View because its contents belong to the nested binding; only
            // its presence is checked here.
            View noFileView = ViewBindings.findChildViewById(rootView, id);
            if (noFileView == null) {
                break missingId;
            }
            // Runs only after the presence check above, so EmptyViewBinding.bind always receives a
            // non-null view, and the nested binding rather than the raw view goes to the
            // constructor.
            EmptyViewBinding noFile = EmptyViewBinding.bind(noFileView);

            id = R.id.powerSpinner;
            PowerSpinnerView powerSpinner = ViewBindings.findChildViewById(rootView, id);
            if (powerSpinner == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.tvCollection;
            AppCompatTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvCollection == null) {
                break missingId;
            }

            id = R.id.tvFileSelected;
            TextView tvFileSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSelected == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, and noFile is
            // passed as the nested binding built earlier.
            return new ControlPanelBinding((FrameLayout) rootView, btnCreate, cslGroup, ivDrop, lnGroupFolder, noFile, powerSpinner, progress, rcv, tvCollection, tvFileSelected);
        }
        // Builds the message from the id left by the failed lookup, for example one ending in
        // :id/rcv when the list view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
