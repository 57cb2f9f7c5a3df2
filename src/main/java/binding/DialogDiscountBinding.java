/*
 * Locates and holds the views of the discount dialog layout. inflate builds the layout and hands
 * its root to bind, which looks up twenty-three children by id in a fixed order and throws
 * NullPointerException naming the first one absent. Only when every lookup succeeds does it return
 * a binding. Ten of the found views are kept as fields beside the root, while the other thirteen
 * must exist but are not stored.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout dialog_discount.
 */
public final class DialogDiscountBinding implements ViewBinding {
    /**
     * bind casts the view it receives to this type, so a root of another class fails with
     * ClassCastException once every lookup has passed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout btnBuy;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final View guideline1;

    @NonNull
    public final TextView tvCurrentPrice;

    @NonNull
    public final TextView tvHourInput;

    @NonNull
    public final TextView tvMinutesInput;

    @NonNull
    public final TextView tvPrePrice;

    @NonNull
    public final TextView tvSecondInput;

    @NonNull
    public final View viewDrud;

    @NonNull
    public final View viewMid;

    /**
     * Stores the views without any check; only bind ensures they are non-null and come from one
     * tree.
     */
    public DialogDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout btnBuy, @NonNull FrameLayout btnClose, @NonNull View guideline1, @NonNull TextView tvCurrentPrice, @NonNull TextView tvHourInput, @NonNull TextView tvMinutesInput, @NonNull TextView tvPrePrice, @NonNull TextView tvSecondInput, @NonNull View viewDrud, @NonNull View viewMid) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnClose = btnClose;
        this.guideline1 = guideline1;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvHourInput = tvHourInput;
        this.tvMinutesInput = tvMinutesInput;
        this.tvPrePrice = tvPrePrice;
        this.tvSecondInput = tvSecondInput;
        this.viewDrud = viewDrud;
        this.viewMid = viewMid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * unattached.
     */
    @NonNull
    public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false builds layout parameters suited to that
        // parent without adding the view. It also keeps the returned view the layout's own root
        // instead of the parent.
        View root = inflater.inflate(R.layout.dialog_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on every path, so a layout lacking a required id throws here even when
        // inflation succeeded.
        return bind(root);
    }

    /**
     * Accepts any view already holding this layout; the lookups search rootView's descendants, not
     * rootView itself.
     */
    @NonNull
    public static DialogDiscountBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it holds exactly the id that was
        // not found.
        int id;
        // Each failed lookup leaves this labeled block; the return inside it is the only success
        // path, and falling out reaches the exception below.
        missingId: {
            id = R.id.btn_close;
            FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnBuy;
            RelativeLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            // constraintLayout, cslGroupPrice, cslGroupTime, ftBackground, iv1, lnText,
            // rlGroupPrice, tvBuy, tvExpire, tvHour, tvLimit, tvMinutes and tvSecond are required
            // like the rest but not kept. Removing any of them from the layout breaks bind
            // although no field refers to it.
            id = R.id.constraintLayout;
            ConstraintLayout v_constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (v_constraintLayout == null) {
                break missingId;
            }

            id = R.id.cslGroupPrice;
            ConstraintLayout v_cslGroupPrice = ViewBindings.findChildViewById(rootView, id);
            if (v_cslGroupPrice == null) {
                break missingId;
            }

            id = R.id.cslGroupTime;
            ConstraintLayout v_cslGroupTime = ViewBindings.findChildViewById(rootView, id);
            if (v_cslGroupTime == null) {
                break missingId;
            }

            id = R.id.ftBackground;
            ConstraintLayout v_ftBackground = ViewBindings.findChildViewById(rootView, id);
            if (v_ftBackground == null) {
                break missingId;
            }

            // Found as a plain View, so any view class carrying guideline1 satisfies this check.
            id = R.id.guideline1;
            View guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView v_iv1 = ViewBindings.findChildViewById(rootView, id);
            if (v_iv1 == null) {
                break missingId;
            }

            id = R.id.lnText;
            LinearLayout v_lnText = ViewBindings.findChildViewById(rootView, id);
            if (v_lnText == null) {
                break missingId;
            }

            id = R.id.rlGroupPrice;
            RelativeLayout v_rlGroupPrice = ViewBindings.findChildViewById(rootView, id);
            if (v_rlGroupPrice == null) {
                break missingId;
            }

            id = R.id.tvBuy;
            TextView v_tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (v_tvBuy == null) {
                break missingId;
            }

            id = R.id.tvCurrentPrice;
            TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPrice == null) {
                break missingId;
            }

            id = R.id.tvExpire;
            TextView v_tvExpire = ViewBindings.findChildViewById(rootView, id);
            if (v_tvExpire == null) {
                break missingId;
            }

            id = R.id.tvHour;
            TextView v_tvHour = ViewBindings.findChildViewById(rootView, id);
            if (v_tvHour == null) {
                break missingId;
            }

            id = R.id.tvHourInput;
            TextView tvHourInput = ViewBindings.findChildViewById(rootView, id);
            if (tvHourInput == null) {
                break missingId;
            }

            id = R.id.tvLimit;
            TextView v_tvLimit = ViewBindings.findChildViewById(rootView, id);
            if (v_tvLimit == null) {
                break missingId;
            }

            id = R.id.tvMinutes;
            TextView v_tvMinutes = ViewBindings.findChildViewById(rootView, id);
            if (v_tvMinutes == null) {
                break missingId;
            }

            id = R.id.tvMinutesInput;
            TextView tvMinutesInput = ViewBindings.findChildViewById(rootView, id);
            if (tvMinutesInput == null) {
                break missingId;
            }

            id = R.id.tvPrePrice;
            TextView tvPrePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrePrice == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            TextView v_tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (v_tvSecond == null) {
                break missingId;
            }

            id = R.id.tvSecondInput;
            TextView tvSecondInput = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondInput == null) {
                break missingId;
            }

            id = R.id.viewDrud;
            View viewDrud = ViewBindings.findChildViewById(rootView, id);
            if (viewDrud == null) {
                break missingId;
            }

            id = R.id.viewMid;
            View viewMid = ViewBindings.findChildViewById(rootView, id);
            if (viewMid == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups returned a view.
            return new DialogDiscountBinding((ConstraintLayout) rootView, btnBuy, btnClose, guideline1, tvCurrentPrice, tvHourInput, tvMinutesInput, tvPrePrice, tvSecondInput, viewDrud, viewMid);
        }
        // getResourceName gives the full package:type/entry form, for example ending in
        // id/btn_close when the first lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
