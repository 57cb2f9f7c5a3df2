/*
 * Shows a message and a close button in a dialog. Companion.newInstance stores the message in the
 * arguments under "bundle_mess", createBinding inflates the layout and checks that its views
 * exist, initArguments copies the message into tv1, and setupListeners routes the close button to
 * a ViewClickHandler with code 2. initArguments writes through getBinding, so it relies on the
 * binding already having been created.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;

import androidx.viewbinding.ViewBindings;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;
import com.torvozo.pdfreader.pdfviewer.R;

import app.base.BindingDialogFragment;
import app.binding.FragmentFailConvertBinding;
import kotlin.Pair;
import listener.ViewClickHandler;

public final class FailConvertFragment extends BindingDialogFragment<FragmentFailConvertBinding> {
    public String message = "";

    @Override
    public final FragmentFailConvertBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_fail_convert, null, false);
        // missingId is updated before each lookup, so the thrown exception names the first view
        // that is absent; cslFail and ivFail are checked for presence but not kept in the binding.
        int missingId = R.id.btnClose;
        ShadowLayout btnClose = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            missingId = R.id.cslFail;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslFail) != null) {
                missingId = R.id.ivFail;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivFail) != null) {
                    missingId = R.id.tv1;
                    TextView tv1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                    if (tv1 != null) {
                        return new FragmentFailConvertBinding((FrameLayout) view, btnClose, tv1);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initArguments(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String mess;
        if (arguments != null) {
            mess = arguments.getString("bundle_mess");
        } else {
            mess = null;
        }
        // A missing arguments bundle, a missing key and a null value all end up as an empty
        // message.
        message = mess == null ? "" : mess;
        getBinding().tv1.setText(message);
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        getBinding().btnClose.setOnClickListener(new ViewClickHandler(2, this));
    }

    public static final class Companion {
        public static FailConvertFragment newInstance(String mess) {
            FailConvertFragment fragment = new FailConvertFragment();
            // A null message is accepted here; initArguments turns it into an empty string.
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("bundle_mess", mess)));
            return fragment;
        }
    }
}
