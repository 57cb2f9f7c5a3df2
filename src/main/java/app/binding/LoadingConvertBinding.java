/*
 * Binds the fragment_loading_convert layout, which has a FrameLayout root. bind checks ten
 * children by ID. Five of them, a close control, a circular progress bar and three text views,
 * become fields. The other five (cslFail, cslGroupLoad, ivFail, rl_progress and tv1) must exist
 * but are not kept. Any missing child stops binding with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_loading_convert.
 */
public final class LoadingConvertBinding implements ViewBinding {
    /**
     * Cast from the view handed to bind, so the layout root must be a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * A ShadowLayout container found under R.id.btnClose, not a plain button class.
     */
    @NonNull
    public final ShadowLayout btnClose;

    @NonNull
    public final CircularProgressBar circleProgress;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentWarning;

    public LoadingConvertBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout btnClose, @NonNull CircularProgressBar circleProgress, @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvContentWarning) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.circleProgress = circleProgress;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvContentWarning = tvContentWarning;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingConvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingConvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done below and needs parent to be
        // non-null when requested.
        View root = inflater.inflate(R.layout.fragment_loading_convert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingConvertBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id at the missing view. Checks run in the
        // listed order, and only the first gap is reported.
        missingId: {
            id = R.id.btnClose;
            ShadowLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.circle_progress;
            CircularProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
            if (circleProgress == null) {
                break missingId;
            }

            // From here through tv1, the lookups only require that the views exist. Callers that
            // need these views must find them from getRoot themselves.
            id = R.id.cslFail;
            ConstraintLayout v_cslFail = ViewBindings.findChildViewById(rootView, id);
            if (v_cslFail == null) {
                break missingId;
            }

            id = R.id.cslGroupLoad;
            ConstraintLayout v_cslGroupLoad = ViewBindings.findChildViewById(rootView, id);
            if (v_cslGroupLoad == null) {
                break missingId;
            }

            id = R.id.ivFail;
            ImageView v_ivFail = ViewBindings.findChildViewById(rootView, id);
            if (v_ivFail == null) {
                break missingId;
            }

            id = R.id.rl_progress;
            RelativeLayout v_rl_progress = ViewBindings.findChildViewById(rootView, id);
            if (v_rl_progress == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView v_tv1 = ViewBindings.findChildViewById(rootView, id);
            if (v_tv1 == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvContentWarning;
            TextView tvContentWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvContentWarning == null) {
                break missingId;
            }

            // Reached once all ten lookups succeed; only the five stored views and the root go to
            // the constructor.
            return new LoadingConvertBinding((FrameLayout) rootView, btnClose, circleProgress, tvCancel, tvContent, tvContentWarning);
        }
        // getResourceName gives the full resource name, so the message identifies the view by name
        // rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
