/*
 * Shows a delete confirmation whose title and body state how many files will be removed, taking
 * that count from its arguments. The factory stores the count under "number_file", initArguments
 * reads it back to format both texts, and onAttach resolves the confirmation listener from the
 * host. The delete and cancel buttons get handler objects that receive this dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import actions.ActionHandler;
import app.binding.DialogFileDeleteBinding;
import com.torvozo.pdfreader.pdfviewer.R;
import views.ViewHandler;

public final class DeleteFileDialog2 extends HiltBaseFragmentT<DialogFileDeleteBinding> {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in onAttach from the hosting activity or, failing that, the parent fragment; stays null
     * if neither implements DeleteConfirmListener.
     */
    public DeleteConfirmListener listener;

    public interface DeleteConfirmListener {
        void onConfirmDelete();
    }
    public final static class DeleteDialogFactory {
        /**
         * number is boxed into the bundle, e.g. 3 gives number_file = 3 and a title and body
         * formatted with 3.
         */
        public static DeleteFileDialog2 newInstance(int number) {
            DeleteFileDialog2 dialog = new DeleteFileDialog2();
            Integer numberFile = number;
            kotlin.Pair[] pairs = new kotlin.Pair[1];
            pairs[0] = new kotlin.Pair<>("number_file", numberFile);
            dialog.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
            return dialog;
        }
    }
    @Override
    public final DialogFileDeleteBinding createBinding() {
        return DialogFileDeleteBinding.inflate(getLayoutInflater());
    }
    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        // Logic nút Delete
        getBinding().deleteButton.setOnClickListener(new ActionHandler(1, this));

        // Logic nút Cancel
        getBinding().cancelButton.setOnClickListener(new ViewHandler(1,this));
    }

    @Override
    public final void initArguments(Bundle savedInstanceState) {
        Integer numberFile = getArguments() != null ? getArguments().getInt("number_file") : null;
        // Đặt tiêu đề và nội dung với số file
        getBinding().titleText.setText(getString(R.string.dialog_delete_d, numberFile));
        getBinding().contentText.setText(getString(R.string.dialog_delete_d_description, numberFile));
    }

    @Override
public final void onAttach(Context context) {
    super.onAttach(context);

    // Thử lấy listener từ Activity trước
    var activity = requireActivity();
    // The activity takes precedence; the parent fragment is only checked when the activity does
    // not implement the interface.
    if (activity instanceof DeleteConfirmListener) {
        listener = (DeleteConfirmListener) activity;
    }
    // Nếu Activity không có, thử lấy từ parent fragment
    else {
        var parent = getParentFragment();  // Kiểm tra kiểu Fragment trước khi cast
        if (parent instanceof DeleteConfirmListener) {
            listener = (DeleteConfirmListener) parent;
        }
    }
}

}
