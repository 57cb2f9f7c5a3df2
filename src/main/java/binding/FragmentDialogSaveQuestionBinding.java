/*
 * Binds the save-question dialog layout. bind checks eleven ids in a fixed order and throws
 * NullPointerException naming the first absent one. Otherwise it returns a binding whose root must
 * be a FrameLayout. Nine children are kept as fields; guideline1 and lnGroup2 must be present but
 * are not stored.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_dialog_save_question.
 */
public final class FragmentDialogSaveQuestionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * column and column1 are held as plain View, so any view class with these ids satisfies bind.
     */
    @NonNull
    public final View column;

    @NonNull
    public final View column1;

    @NonNull
    public final ConstraintLayout layoutDialog;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDiscard;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view1;

    /**
     * Parameter order differs from lookup order in bind: tvTitle is found before tvCancel but
     * passed after tvOk. Arguments must therefore be matched by position, not by the order bind
     * finds them.
     */
    public FragmentDialogSaveQuestionBinding(@NonNull FrameLayout rootView, @NonNull View column, @NonNull View column1, @NonNull ConstraintLayout layoutDialog, @NonNull TextView tv1, @NonNull TextView tvCancel, @NonNull TextView tvDiscard, @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull View view1) {
        this.rootView = rootView;
        this.column = column;
        this.column1 = column1;
        this.layoutDialog = layoutDialog;
        this.tv1 = tv1;
        this.tvCancel = tvCancel;
        this.tvDiscard = tvDiscard;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogSaveQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogSaveQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; when attachToParent is true the root is added as the
        // parent's last child by addView.
        View root = inflater.inflate(R.layout.fragment_dialog_save_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogSaveQuestionBinding bind(@NonNull View rootView) {
        // Updated before every search, so leaving the block early means id names the view that
        // could not be found.
        int id;
        missingId: {
            id = R.id.column;
            View column = ViewBindings.findChildViewById(rootView, id);
            if (column == null) {
                break missingId;
            }

            id = R.id.column1;
            View column1 = ViewBindings.findChildViewById(rootView, id);
            if (column1 == null) {
                break missingId;
            }

            // Here guideline1 must be a Guideline, unlike the discount dialog where the same id is
            // taken as a plain View. A view of another class throws ClassCastException on
            // assignment, and the found object is dropped once the check passes.
            id = R.id.guideline1;
            Guideline v_guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (v_guideline1 == null) {
                break missingId;
            }

            id = R.id.layout_dialog;
            ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialog == null) {
                break missingId;
            }

            // lnGroup2 is required in the same way: missing it fails the bind, though no field
            // keeps it.
            id = R.id.lnGroup2;
            LinearLayout v_lnGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (v_lnGroup2 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDiscard;
            TextView tvDiscard = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscard == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // All eleven lookups succeeded by this point; only the FrameLayout cast of the root
            // can still fail.
            return new FragmentDialogSaveQuestionBinding((FrameLayout) rootView, column, column1, layoutDialog, tv1, tvCancel, tvDiscard, tvOk, tvTitle, view1);
        }
        // Turns the numeric id into its resource name, so the message shows, for example,
        // id/tvDiscard rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
