/*
 * Three-argument click callback that ToolListFragment sets as the adapter's bindAction. It
 * receives the tapped ToolFile, its item binding and a position, which is read and discarded. It
 * stores the tool as the view model's selection, then opens SelectFileFragment, calls the
 * activity's performToolAction, or shows a RewardDialogFragment. Which one depends on
 * filterApplied, the tool's type and whether the tool is purchased.
 */
package app.toolinfo;

import app.di.FragmentNavigator;
import app.dialog.RewardDialogFragment;
import app.binding.ToolFileBinding;
import extensions.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torvozo.ui.wellenia.ToolFileActivity;
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;
import model.ToolFile;

public final class ToolItemClickHandler extends Lambda implements Function3 {
    public final ToolListFragment fragment;
    @Override
    public Unit invoke(Object o, Object o2, Object o3) {
        ToolFile toolFile = (ToolFile) o;
        ToolFileBinding binding = (ToolFileBinding) o2;
        ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(toolFile, "toolFile");
        Intrinsics.checkNotNullParameter(binding, "itemToolFileBinding");
        int DEFAULT_POSITION = 0;
        ToolListFragment toolFragment = this.fragment;
        // Set first, because the type check and the activity action below read the selection from
        // the view model.
        toolFragment.getViewModel().selectedTool = toolFile;
        if (toolFragment.filterApplied) {
            ToolViewModel viewModel = toolFragment.getViewModel();
            ToolFile selectedTool = toolFragment.getViewModel().selectedTool;
            // processing ends up true only for type 6 or 7: type 7 gives false here, then true on
            // the next line.
            boolean processing = (selectedTool != null ? selectedTool.type : 0) == 6;
            Object selectedTool2 = toolFragment.getViewModel().selectedTool;
            viewModel.processing = processing || (selectedTool2 != null ? ((ToolFile) selectedTool2).type : 0) == 7;
            // When filtering applies, an unpurchased tool always gets the reward dialog, whatever
            // its type.
            if (toolFragment.getViewModel().hasPurchasedTool()) {
                if (toolFragment.getViewModel().processing) {
                    // Types 6 and 7 still open file selection. Other types run directly through
                    // the activity, since filterApplied means a current document is set.
                    FragmentNavigator.open(this.fragment, SelectFileFragment.Factory.newInstance(toolFile, DEFAULT_POSITION));
                } else {
                    ((ToolFileActivity) toolFragment.activityRef.getValue()).performToolAction();
                }
            } else {
                DialogHelper.showDialog((ToolFileActivity) toolFragment.activityRef.getValue(), new RewardDialogFragment());
            }
        } else {
            // With no current document, every tap goes to file selection and skips the purchase
            // check.
            FragmentNavigator.open(this.fragment, SelectFileFragment.Factory.newInstance(toolFile, DEFAULT_POSITION));
        }
        return Unit.INSTANCE;
    }

    public ToolItemClickHandler(ToolListFragment fragment) {
        super(3);
        this.fragment = fragment;
    }
}
