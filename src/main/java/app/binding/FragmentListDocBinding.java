/*
 * Holds typed references to the document list fragment layout, including a nested EmptyViewBinding
 * for its empty state. inflate creates the tree with no parent, then checks the required ids one
 * by one in a fixed order, binding the included noFile view through EmptyViewBinding.bind along
 * the way. Only after every lookup succeeds is the root cast and passed, with the found views, to
 * the constructor. The first missing id ends the search with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.pdfreader.pdfviewer.R;

public final class FragmentListDocBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSelect;

    @NonNull
    public final AppCompatImageView btnTop;

    @NonNull
    public final ConstraintLayout cslGroupDoc;

    @NonNull
    public final ConstraintLayout cslPermission;

    @NonNull
    public final FrameLayout layoutAds;

    /**
     * Wraps the included empty-state view; its own children were already checked by
     * EmptyViewBinding.bind during inflate.
     */
    @NonNull
    public final EmptyViewBinding noFile;

    /**
     * Receives the view found under rcvFile; tvSecond and tvThird likewise receive the tv2 and tv3
     * views.
     */
    @NonNull
    public final RecyclerView fileList;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    @NonNull
    public final TextView tvAllow;

    @NonNull
    public final TextView tvCountFile;

    /**
     * Parameters are positional and several share a type, so swapping two TextView arguments, for
     * example tv2 and tv3, would still compile and silently cross the fields.
     */
    public FragmentListDocBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSelect,
            @NonNull AppCompatImageView btnTop, @NonNull ConstraintLayout cslGroupDoc,
            @NonNull ConstraintLayout cslPermission, @NonNull FrameLayout layoutAds,
            @NonNull EmptyViewBinding noFile, @NonNull RecyclerView rcvFile, @NonNull TextView tv2,
            @NonNull TextView tv3, @NonNull TextView tvAllow, @NonNull TextView tvCountFile) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.btnTop = btnTop;
        this.cslGroupDoc = cslGroupDoc;
        this.cslPermission = cslPermission;
        this.layoutAds = layoutAds;
        this.noFile = noFile;
        this.fileList = rcvFile;
        this.tvSecond = tv2;
        this.tvThird = tv3;
        this.tvAllow = tvAllow;
        this.tvCountFile = tvCountFile;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListDocBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the returned root is detached and the
        // caller must attach it.
        View rootView = inflater.inflate(R.layout.fragment_list_doc, null, false);
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.btnSelect;
            TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.btn_top;
            AppCompatImageView btnTop = ViewBindings.findChildViewById(rootView, id);
            if (btnTop == null) {
                break missingId;
            }

            // Like every id in this block, cslContent must exist below the root or inflate throws
            // naming it.
            id = R.id.cslContent;
            ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
            if (cslContent == null) {
                break missingId;
            }

            id = R.id.cslGroupDoc;
            ConstraintLayout cslGroupDoc = ViewBindings.findChildViewById(rootView, id);
            if (cslGroupDoc == null) {
                break missingId;
            }

            id = R.id.cslPermission;
            ConstraintLayout cslPermission = ViewBindings.findChildViewById(rootView, id);
            if (cslPermission == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layoutShimmer;
            ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }

            id = R.id.noFile;
            View noFile = ViewBindings.findChildViewById(rootView, id);
            if (noFile == null) {
                break missingId;
            }
            // A noFile view that lacks its own children throws from EmptyViewBinding.bind. The
            // message then names an inner id such as tvNoData, and rcvFile is never checked.
            EmptyViewBinding binding_noFile = EmptyViewBinding.bind(noFile);

            id = R.id.rcvFile;
            RecyclerView rcvFile = ViewBindings.findChildViewById(rootView, id);
            if (rcvFile == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tvAllow;
            TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
            if (tvAllow == null) {
                break missingId;
            }

            id = R.id.tvCountFile;
            TextView tvCountFile = ViewBindings.findChildViewById(rootView, id);
            if (tvCountFile == null) {
                break missingId;
            }

            // The root cast happens last, so a wrong root type surfaces as a ClassCastException
            // only when every id was found.
            return new FragmentListDocBinding((ConstraintLayout) rootView, btnSelect, btnTop,
                    cslGroupDoc, cslPermission, layoutAds, binding_noFile, rcvFile, tv2, tv3,
                    tvAllow, tvCountFile);
        }
        // id holds the last id assigned, which is the one whose lookup failed; if btn_top is
        // absent, the message names btn_top, not btnSelect.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
