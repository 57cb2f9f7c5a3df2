/*
 * Runs one of five click actions, picked by the type code given at construction, on the target
 * object: closes a discount dialog, reports a denied permission and closes the dialog, refreshes a
 * survey's submit state, passes the clicked view to a snapshot activity's tool selection, or
 * switches a document list to its grid layout. Each branch casts target to the class that branch
 * expects, so a mismatched pair throws ClassCastException on click. Any type outside 0 to 3 falls
 * to the grid branch.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ImageListBinding;
import com.torvozo.ui.snap.SnapDocActivity;
import app.docmenu.DocumentListFragment;
import extensions.ViewUtils;

public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values 0 to 3 have their own cases and any other value means
     * the document-list grid switch.
     */
    public final int type;
    /**
     * The object the click acts on; the branch that type selects decides which class it must be.
     */
    public final Object target;

    public ClickHandler2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                androidx.fragment.app.DialogFragment discountDialog = (DiscountDialog) target;
                int defaultId = DiscountDialog.DEFAULT_ID;
                // A null target passes the cast but is rejected here, so nothing is dismissed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountDialog, "this$0");
                discountDialog.dismiss();
                return;
            case 1:
                PermissionDialogFragment permissionDialog = (PermissionDialogFragment) target;
                int zeroCode = PermissionDialogFragment.ZERO_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
                PermissionDialogFragment.PermissionResultListener permissionResultListener = permissionDialog.listener;
                // Listener is optional and always receives false here; dismiss() runs whether
                // or not a listener is set.
                if (permissionResultListener != null) {
                    permissionResultListener.onPermissionResult(false);
                }
                permissionDialog.dismiss();
                return;
            case 2:
                SurveyDialogFragment surveyDialog = (SurveyDialogFragment) target;
                int requestCode = SurveyDialogFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surveyDialog, "this$0");
                surveyDialog.updateSubmitState();
                return;
            case 3:
                SnapDocActivity snapDocActivity = (SnapDocActivity) target;
                int initialIndex = SnapDocActivity.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapDocActivity, "this$0");
                // The clicked view is checked for null before selectTool receives it.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "it");
                snapDocActivity.selectTool(v);
                return;
            default:
                DocumentListFragment documentListFragment = (DocumentListFragment) target;
                int defaultFlag = DocumentListFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentListFragment, "this$0");
                // Grid branch: the grid RecyclerView becomes visible (0 is View.VISIBLE), the
                // linear one is hidden, and the grid button is activated while the linear button
                // is not. This is the reverse of the default branch in MainClickHandler.
                RecyclerView rcvImageLGrid = ((ImageListBinding) documentListFragment.getBinding()).rcvImageLGrid;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rcvImageLGrid, "binding.rcvImageLGrid");
                rcvImageLGrid.setVisibility(0);
                RecyclerView rcvImageLinear = ((ImageListBinding) documentListFragment.getBinding()).rcvImageLinear;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rcvImageLinear, "binding.rcvImageLinear");
                ViewUtils.hide(rcvImageLinear);
                ((ImageListBinding) documentListFragment.getBinding()).btnGrid.setActivated(true);
                ((ImageListBinding) documentListFragment.getBinding()).btnLinear.setActivated(false);
                return;
        }
    }
}
