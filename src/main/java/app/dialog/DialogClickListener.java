/*
 * Handles button clicks for two dialogs, chosen by action code. Code 0 closes a FailedInitDialog
 * and asks its callback to retry. Any other code drives the survey's submit button, which advances
 * the survey through its pages by reading and changing the fragment's currentPage through
 * showPage. On the problem page a click only moves to the feedback page; on the feedback page it
 * composes an email from the checked problems plus the typed text, then moves to the thanks page.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import com.torvozo.pdfreader.pdfviewer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.base.BindingDialogFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final BindingDialogFragment<?> fragment;

    public DialogClickListener(BindingDialogFragment<?> fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FailedInitDialog dialog = (FailedInitDialog) fragment;
                // The dialog is dismissed before the callback runs, so the retry starts with the
                // dialog already closing; with no callback set, the click only dismisses.
                dialog.dismiss();
                FailedInitDialog.Callback callback = dialog.callback;
                if (callback != null) {
                    callback.onRetry();
                }
                return;
            }
            default: {
                SurveyDialogFragment survey = (SurveyDialogFragment) fragment;
                // Checked problem labels are gathered in a fixed order (export, crash, edit,
                // other) on every click, though only the feedback branch uses them.
                ArrayList<String> results = new ArrayList<>();
                if (survey.getBinding().checkExport.isChecked()) {
                    results.add(survey.getString(R.string.survey_problem_export));
                }
                if (survey.getBinding().checkCrash.isChecked()) {
                    results.add(survey.getString(R.string.survey_problem_crash));
                }
                if (survey.getBinding().checkEdit.isChecked()) {
                    results.add(survey.getString(R.string.survey_problem_edit));
                }
                if (survey.getBinding().checkOther.isChecked()) {
                    results.add(survey.getString(R.string.survey_problem_other));
                }
                // The first submit sends nothing; it only swaps pages and relabels the button as
                // send.
                if (Objects.equals(survey.currentPage, "problem")) {
                    survey.showPage("feedback");
                    survey.getBinding().btnSubmit.setText(R.string.btn_send);
                } else if (Objects.equals(survey.currentPage, "feedback")) {
                    Editable inputText = survey.getBinding().edtInput.getText();
                    // SENDTO with a bare mailto: URI limits the chooser to apps that handle email.
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@studio.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", survey.getString(R.string.feedback_title));
                    Iterator<String> iterator = results.iterator();
                    // Each label gets its own line and the input follows after a blank line, e.g.
                    // export and crash checked with input "slow" gives
                    // "<export>\n<crash>\n\nslow".
                    String mess = "";
                    while (iterator.hasNext()) {
                        mess = mess + iterator.next() + "\n";
                    }
                    intent.putExtra("android.intent.extra.TEXT", mess + "\n" + inputText);
                    try {
                        survey.startActivity(Intent.createChooser(intent, survey.getString(R.string.feedback_title)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Thanks is shown even when the chooser fails to start, since that exception
                    // is caught above.
                    survey.showPage("thanks");
                }
                return;
            }
        }
    }
}
