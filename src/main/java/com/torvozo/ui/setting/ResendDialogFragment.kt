package com.torvozo.ui.setting

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.ActionClickListener
import com.torvozo.pdfreader.pdfviewer.R

/**
 * Asks whether to send the feedback typed on FeedbackActivity; Send opens the e-mail app with it
 * (ActionClickListener type 4), Cancel only closes the dialog.
 */
class ResendDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.feedback_title)
            .setMessage(R.string.feedback_send_question)
            .setPositiveButton(R.string.feedback_send) { _, _ ->
                val activity = activity as? FeedbackActivity
                if (activity != null) ActionClickListener(4, activity).onClick(null)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
