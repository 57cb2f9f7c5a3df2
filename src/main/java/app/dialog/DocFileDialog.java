/*
 * Presents the delete-layout dialog for a single DocFile, rebuilt from JSON in its arguments
 * together with its adapter position. onAttach picks the DocFileListener from the activity or else
 * the parent fragment, and the two buttons receive handler objects bound to this dialog.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import app.binding.DialogFileDeleteBinding;
import model.DocFile;
import ui.dialog.ClickHandler;

public final class DocFileDialog extends HiltBaseFragment<DialogFileDeleteBinding> {
    public interface DocFileListener {
        void onDocFileSelected(DocFile docFile);
    }
    public static final int DEFAULT_POSITION = 0;
    /**
     * Null when neither the activity nor the parent fragment implements DocFileListener.
     */
    public DocFileListener listener;
    public DocFile docFile;
    public Integer position;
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
        getBinding().deleteButton.setOnClickListener(new FileActionClickListener(0, this));

        // Logic nút Cancel
        getBinding().cancelButton.setOnClickListener(new ClickHandler(1, this));
    }

    @Override
    public final void initArguments(Bundle savedInstanceState) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = getArguments() != null ? getArguments().getString("docFileJson") : null;
        // Gson parses the "docFileJson" string; with no arguments json is null, Gson returns null
        // and docFile stays null.
        docFile = (DocFile) gson.fromJson(json, DocFile.class);
        // Falls back to 0 when the key is absent, but is null when there are no arguments at all.
        position = getArguments() != null ? getArguments().getInt("position_adapter", DEFAULT_POSITION) : null;
    }

    @Override
public final void onAttach(Context context) {
    super.onAttach(context);

    // Thử lấy listener từ Activity trước
    var activity = requireActivity();
    if (activity instanceof DocFileListener) {
        listener = (DocFileListener) activity;
    }
    // Nếu Activity không có, thử lấy từ parent fragment
    else {
        var parent = getParentFragment();  // Kiểm tra kiểu Fragment trước khi cast
        if (parent instanceof DocFileListener) {
            listener = (DocFileListener) parent;
        }
    }
}

}
