/*
 * Runs one of nine click actions, picked by the type code, on the target object. It can start the
 * "premium_discount_25" purchase, close a quit dialog, or refresh a survey's submit state. It can
 * show an interstitial that goes on to file creation, or flip select-all across a document or
 * folder list. It can also close the premium screen, pass the view to tool selection, or switch a
 * document list to its linear layout. Each branch casts target to its own expected class, so a
 * mismatched pair throws ClassCastException. Any type above 7 runs the linear-layout branch.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAds;
import billing.BillingRepository;
import binding.ImageListBinding;
import app.ui.browser.FolderItemAdapter;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.home.CreateFileCallback;
import com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity;
import com.torvozo.ui.snap.SnapDocActivity;
import app.docs.list.DocListFragment;
import app.docmenu.DocumentListFragment;
import extensions.ViewUtils;
import app.folder.FolderFragment2;
import model.DocFile;
import app.tools.DocAdapter;

import java.util.Iterator;

public final class MainClickHandler implements View.OnClickListener {

    public final int type;
    public final Object target;

    public MainClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                DiscountDialog discountDialog = (DiscountDialog) target;
                int defaultId = DiscountDialog.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discountDialog, "this$0");
                BillingRepository billingRepository = discountDialog.billingRepository;
                // If billingRepository was never assigned, the throw helper below raises
                // UninitializedPropertyAccessException naming it, so the throw null after it is
                // not reached.
                if (billingRepository != null) {
                    billingRepository.purchase(discountDialog.requireActivity(), "premium_discount_25");
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("billingRepository");
                    throw null;
                }
            case 1:
                QuitDialogFragment quitDialog = (QuitDialogFragment) target;
                int zeroValue = QuitDialogFragment.ZERO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quitDialog, "this$0");
                quitDialog.dismiss();
                return;
            case 2:
                SurveyDialogFragment surveyDialog = (SurveyDialogFragment) target;
                int requestCode = SurveyDialogFragment.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(surveyDialog, "this$0");
                surveyDialog.updateSubmitState();
                return;
            case 3:
                MainDocActivity mainDocActivity = (MainDocActivity) target;
                String[] storagePermissions = MainDocActivity.STORAGE_PERMISSIONS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainDocActivity, "this$0");
                // The activity is handed to a CreateFileCallback, which goes to the interstitial
                // call together with the false flag.
                InterstitialAds.showInterstitial(mainDocActivity, new CreateFileCallback(mainDocActivity), false);
                return;
            case 4:
                DocListFragment docListFragment = (DocListFragment) target;
                int docListDefault = DocListFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(docListFragment, "this$0");
                DocAdapter docAdapter = docListFragment.adapter;
                if (docAdapter != null) {
                    // Flips one shared flag and copies it into every item. From false, the first
                    // click selects all items and the second clears them.
                    docAdapter.isSelectAll = !docAdapter.isSelectAll;
                    Iterator<DocFile> docIterator = docAdapter.getDataItems().iterator();
                    while (docIterator.hasNext()) {
                        docIterator.next().isSelected = docAdapter.isSelectAll;
                    }
                    docAdapter.notifyDataSetChanged();
                    // The filter runs only after every item's isSelected has been written, so it
                    // sees the new selection.
                    docListFragment.getDetailViewModel().filterSelectedFiles();
                    return;
                }
                // A missing adapter throws here, and the exception message uses the name
                // adapterDocFile.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                throw null;
            case 5:
                PremiumActivity premiumActivity = (PremiumActivity) target;
                int premiumDefault = PremiumActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                premiumActivity.finish();
                return;
            case 6:
                SnapDocActivity snapDocActivity = (SnapDocActivity) target;
                int initialIndex = SnapDocActivity.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snapDocActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "it");
                snapDocActivity.selectTool(v);
                return;
            case 7:
                FolderFragment2 folderFragment = (FolderFragment2) target;
                int defaultIndex = FolderFragment2.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folderFragment, "this$0");
                FolderItemAdapter folderItemAdapter = folderFragment.adapter;
                if (folderItemAdapter != null) {
                    // This works like the document branch: the flag is inverted, then every item
                    // in dataList takes that value. Each item is cast to DocFile, so any other
                    // element type throws.
                    folderItemAdapter.selectionEnabled = !folderItemAdapter.selectionEnabled;
                    for (Object item : (Iterable) folderItemAdapter.dataList) {
                        ((DocFile) item).isSelected = folderItemAdapter.selectionEnabled;
                    }
                    folderItemAdapter.notifyDataSetChanged();
                    // The action bar refreshes after the items and the list redraw have changed,
                    // so it reflects the toggled selection.
                    folderFragment.updateActionBar();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            default:
                DocumentListFragment documentListFragment = (DocumentListFragment) target;
                int defaultFlag = DocumentListFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentListFragment, "this$0");
                // Linear branch: the linear RecyclerView is shown (0 is View.VISIBLE), the grid
                // one is hidden, and only the linear button is activated. This mirrors the grid
                // branch in ClickHandler2.
                RecyclerView rcvImageLinear = ((ImageListBinding) documentListFragment.getBinding()).rcvImageLinear;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rcvImageLinear, "binding.rcvImageLinear");
                rcvImageLinear.setVisibility(0);
                RecyclerView rcvImageLGrid = ((ImageListBinding) documentListFragment.getBinding()).rcvImageLGrid;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rcvImageLGrid, "binding.rcvImageLGrid");
                ViewUtils.hide(rcvImageLGrid);
                ((ImageListBinding) documentListFragment.getBinding()).btnGrid.setActivated(false);
                ((ImageListBinding) documentListFragment.getBinding()).btnLinear.setActivated(true);
                return;
        }
    }
}
