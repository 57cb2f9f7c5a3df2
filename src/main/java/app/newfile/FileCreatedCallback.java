package app.newfile;

import android.widget.ProgressBar;

import app.binding.ControlPanelBinding;
import app.docfile.DocFileProvider;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.handlefile.create.CreateFileActivity;

import extensions.DialogHelper;
import extensions.ViewUtils;

import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.jvm.internal.Lambda;

/**
 * Clears the busy state (progress bar hidden, overlay and button back to full opacity, button
 * re-enabled), then opens $file, or shows convert_fail when it was not created.
 */
public final class FileCreatedCallback extends Lambda implements Function1 {
    public final File $file;
    public final CreateFileFragment this$0;

    public FileCreatedCallback(CreateFileFragment createFileFragment, File file) {
        super(1);
        this.this$0 = createFileFragment;
        this.$file = file;
    }

    @Override
    public final Object invoke(Object result) {
        boolean created = ((Boolean) result).booleanValue();
        CreateFileFragment createFileFragment = this.this$0;
        ProgressBar progress = CreateFileFragment.getBinding(createFileFragment).progress;
        ViewUtils.hide(progress);
        ((ControlPanelBinding) this.this$0.getBinding()).rcv.setAlpha(1.0f);
        ((ControlPanelBinding) this.this$0.getBinding()).btnCreate.setAlpha(1.0f);
        ((ControlPanelBinding) this.this$0.getBinding()).btnCreate.setEnabled(true);
        // A failed conversion leaves no PDF to open.
        if (!created) {
            DialogHelper.showToast(R.string.convert_fail, createFileFragment.requireContext());
            return kotlin.Unit.INSTANCE;
        }
        DialogHelper.openDocument((CreateFileActivity) this.this$0.activityLazy.getValue(), DocFileProvider.toDocFile(this.$file), false, false, false, 30);
        return kotlin.Unit.INSTANCE;
    }
}
