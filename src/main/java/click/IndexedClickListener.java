package click;

import android.view.View;

import app.dialog.PasswordDialog;
import app.docmenu.DocumentListFragment;
import app.ui.browser.DocLinearAdapter;
import kotlin.jvm.internal.Intrinsics;
import model.DocFile;

/**
 * Click listener whose index picks the action; the target must be the type that action casts to.
 * 2: the password dialog's Cancel button. 5: the image list's select-all / unselect-all button.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public IndexedClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 2: {
                PasswordDialog dialog = (PasswordDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 5: {
                DocumentListFragment fragment = (DocumentListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DocLinearAdapter adapter = fragment.adapterLinear;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                    throw null;
                }
                // All marked: clear every mark; otherwise mark every file. The two adapters share
                // the DocFile objects, and updateSelectionUi refreshes both and the label.
                boolean select = !adapter.allSelected;
                for (DocFile docFile : fragment.docList) {
                    docFile.isSelected = select;
                }
                fragment.updateSelectionUi();
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown click index: " + this.index);
        }
    }
}
