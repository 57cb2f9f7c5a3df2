/*
 * Starts the information screen for one document when its popup entry in the folder screen is
 * tapped, then dismisses the popup. The intent is built from the hosting FolderFragment2's
 * activity, so the fragment must still be attached when the tap arrives, because requireActivity
 * throws otherwise.
 */
package app.folder;

import android.view.View;
import android.widget.PopupWindow;

import com.torvozo.ui.home.page.detail.InformationActivity;

import model.DocFile;

public final class DocInfoClickListener implements View.OnClickListener {
    public final FolderFragment2 this$0;
    public final DocFile $docFile;
    public final PopupWindow $popupWindow;

    public DocInfoClickListener(PopupWindow popupWindow, DocFile docFile, FolderFragment2 folderFragment2) {
        this.this$0 = folderFragment2;
        this.$docFile = docFile;
        this.$popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        FolderFragment2 folderFragment2 = this.this$0;
        DocFile $docFile = this.$docFile;
        PopupWindow $popupWindow = this.$popupWindow;
        folderFragment2.startActivity(InformationActivity.IntentHelper.createIntent(folderFragment2.requireActivity(), $docFile));
        $popupWindow.dismiss();
    }
}
