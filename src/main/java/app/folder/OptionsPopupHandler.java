/*
 * Opens the options popup for one row, given the DocFile, its position and the view to anchor
 * under. The item is marked selected and its row redrawn while the popup is open, and the popup's
 * dismiss listener receives the same item, adapter and position. The rename, share, delete and
 * information buttons each get a listener built with the item and the popup window, and the read
 * button is hidden.
 */
package app.folder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.torvozo.pdfreader.pdfviewer.R;

import app.ui.browser.FolderItemAdapter;

import model.DocFile;

import extensions.DialogHelper;
import extensions.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class OptionsPopupHandler extends Lambda implements Function3 {

    public final FolderFragment2 fragment;

    public OptionsPopupHandler(FolderFragment2 fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object docFile, Object num, Object view) {
        DocFile docFile2 = (DocFile) docFile;
        int pos = ((Number) num).intValue();
        View view2 = (View) view;
        Intrinsics.checkNotNullParameter(docFile2, "docFile");
        Intrinsics.checkNotNullParameter(view2, "view");
        FolderItemAdapter adapter2 = fragment.adapter;
        if (adapter2 != null) {
            // Marks the item before the popup appears; notifyItemChanged after showing the popup
            // redraws the row in that state.
            docFile2.isSelected = true;
            View view3 = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.popup_more_option, (ViewGroup) null);
            LinearLayout btnRead = (LinearLayout) view3.findViewById(R.id.btn_read);
            LinearLayout btnRename = (LinearLayout) view3.findViewById(R.id.btn_rename);
            LinearLayout btnShare = (LinearLayout) view3.findViewById(R.id.btn_share);
            LinearLayout btnDelete = (LinearLayout) view3.findViewById(R.id.btn_delete);
            LinearLayout btnInformation = (LinearLayout) view3.findViewById(R.id.btn_information);
            Intrinsics.checkNotNullExpressionValue(btnRead, "btnRead");
            ViewUtils.hide(btnRead);
            // -2 is WRAP_CONTENT for the width. The height is 216 dp converted to pixels, and the
            // true flag makes the popup focusable.
            PopupWindow popupWindow = new PopupWindow(view3, -2, DialogHelper.dpToPx(fragment.requireContext(), 216.0f), true);
            btnRename.setOnClickListener(new DocFragmentClickListener(fragment, docFile2, pos, popupWindow));
            btnShare.setOnClickListener(new DocActionClickListener(popupWindow, docFile2, fragment));
            btnDelete.setOnClickListener(new DocSortClickListener(fragment, docFile2, pos, popupWindow));
            btnInformation.setOnClickListener(new DocInfoClickListener(popupWindow, docFile2, fragment));
            popupWindow.showAsDropDown(view2);
            adapter2.notifyItemChanged(pos);
            popupWindow.setOnDismissListener(new FolderPopupDismissListener(docFile2, adapter2, pos));
            return Unit.INSTANCE;
        }
        // Reached only when initArguments never created the adapter.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
