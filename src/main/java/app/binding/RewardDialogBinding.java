/*
 * Binds the reward dialog layout to typed fields: a buy text, a close frame, the root twice, and
 * four texts. bind checks nine ids in order against the tree that inflate creates. It returns a
 * binding only when all of them are found and otherwise throws with the first missing id's name.
 * The fields are final and set only by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout dialog_reward.
 */
public final class RewardDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final FrameLayout btnClose;

    /**
     * Not a separate child: bind sets it to the cast root, so it is the same object as rootView.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvComeback;

    @NonNull
    public final TextView tvInputTime;

    @NonNull
    public final TextView tvWatch;

    public RewardDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBuy, @NonNull FrameLayout btnClose, @NonNull FrameLayout layoutRoot, @NonNull TextView tv1, @NonNull TextView tvComeback, @NonNull TextView tvInputTime, @NonNull TextView tvWatch) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.layoutRoot = layoutRoot;
        this.tv1 = tv1;
        this.tvComeback = tvComeback;
        this.tvInputTime = tvInputTime;
        this.tvWatch = tvWatch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. parent, when given, only decides the root's layout
        // params, and the explicit addView attaches on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block, and id keeps the id just tried.
        // If btnBuy were missing, the throw would name btnBuy and the remaining lookups would be
        // skipped.
        missingId: {
            id = R.id.btn_close;
            FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnBuy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            // layout_img, layout_price and tev_remove are required but not kept: bind fails
            // without them, though the binding has no field for them.
            id = R.id.layout_img;
            ConstraintLayout v_layout_img = ViewBindings.findChildViewById(rootView, id);
            if (v_layout_img == null) {
                break missingId;
            }

            id = R.id.layout_price;
            ConstraintLayout v_layout_price = ViewBindings.findChildViewById(rootView, id);
            if (v_layout_price == null) {
                break missingId;
            }

            id = R.id.tev_remove;
            TextView v_tev_remove = ViewBindings.findChildViewById(rootView, id);
            if (v_tev_remove == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvComeback;
            TextView tvComeback = ViewBindings.findChildViewById(rootView, id);
            if (tvComeback == null) {
                break missingId;
            }

            id = R.id.tvInputTime;
            TextView tvInputTime = ViewBindings.findChildViewById(rootView, id);
            if (tvInputTime == null) {
                break missingId;
            }

            id = R.id.tvWatch;
            TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
            if (tvWatch == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, not the lookup order. The root is cast
            // to FrameLayout for both rootView and layoutRoot.
            return new RewardDialogBinding((FrameLayout) rootView, btnBuy, btnClose, (FrameLayout) rootView, tv1, tvComeback, tvInputTime, tvWatch);
        }
        // Converts the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
