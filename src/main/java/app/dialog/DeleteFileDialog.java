/*
 * Confirms deletion of one document: the document arrives as JSON in the arguments, the delete and
 * cancel buttons get their listeners, and the dialog waits on the default EventBus for a
 * RemoveFileEvent. When that event is delivered on the main thread, the document goes to whichever
 * host implements DocumentDeletedListener, a success toast is shown and the dialog closes.
 * Registration in initArguments pairs with unregistration in onDismiss, so the subscription lasts
 * only while the dialog is up.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.DialogFileDeleteBinding;
import com.torvozo.pdfreader.pdfviewer.R;
import event.RemoveFileEvent;
import listener.DeleteClickListener;
import model.DocFile;
import org.greenrobot.eventbus.ThreadMode;
import ui.spinner.ClickListener;

public final class DeleteFileDialog extends HiltBaseDialogFragment
{
    public static final int DEFAULT_INT;
    public DocFile docFile;
    /**
     * Set in onAttach to the activity or parent fragment that implements the interface; it stays
     * null when neither does, and then deletions go unreported.
     */
    public DocumentDeletedListener listener;

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public final void setupListeners() {
        ((DialogFileDeleteBinding)this.getBinding()).deleteButton.setOnClickListener(new DeleteClickListener(1, this));
        ((DialogFileDeleteBinding)this.getBinding()).cancelButton.setOnClickListener(new ClickListener(1, this));
    }

    @Override
    public final void initArguments(final Bundle bundle) {
        // EventBus rejects a second registration of the same subscriber, so this must not run
        // again before onDismiss has unregistered.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // With no arguments or no "docFileJson" entry, Gson receives null and returns null, so
        // docFile can be null from here on.
        this.docFile = (DocFile)new com.google.gson.Gson().fromJson((getArguments() != null) ? getArguments().getString("docFileJson") : null, DocFile.class);
        // The JSON was written while the options sheet showed the file selected; the sheet has closed
        // and the lists hold it unselected, which is how deleteDocFile finds it in them.
        if (this.docFile != null) {
            this.docFile.isSelected = false;
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        try {
            // The activity wins over the parent fragment; any exception, such as requireActivity
            // failing when the fragment is unattached, is swallowed and leaves listener unchanged.
            final FragmentActivity requireActivity = this.requireActivity();
            if (requireActivity instanceof DocumentDeletedListener) {
                this.listener = (DocumentDeletedListener)requireActivity;
            }
            else {
                final Fragment parentFragment = this.getParentFragment();
                if (parentFragment instanceof DocumentDeletedListener) {
                    this.listener = (DocumentDeletedListener)parentFragment;
                }
            }
        }
        catch (Exception ex) {}
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLoading(final RemoveFileEvent removeFileEvent) {
        // The document is forwarded as stored, null included, and the toast and dismissal happen
        // whether or not a listener exists.
        final DocumentDeletedListener listener = this.listener;
        if (listener != null) {
            final DocFile docFile = this.docFile;
            listener.onDocumentDeleted(docFile);
        }
        androidx.fragment.app.FragmentUi.showToast(R.string.delete_file_success, this);
        // Dismissing runs onDismiss, which unregisters this subscriber so later RemoveFileEvents
        // no longer reach it.
        this.dismiss();
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final Object createBinding() {
        return DialogFileDeleteBinding.inflate(this.getLayoutInflater());
    }

    public interface DocumentDeletedListener
    {
        void onDocumentDeleted(DocFile docFile);
    }
}
