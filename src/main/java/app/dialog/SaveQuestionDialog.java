/*
 * Builds a save-confirmation dialog's binding, failing with the name of the first required view
 * that is missing. It wires OK, Cancel and Discard to three different listener classes, each built
 * with its own code and this dialog. initArguments underlines the Discard label and colours the
 * panel and texts for dark or light mode from the current configuration. onAttach tries to take
 * the host context as a SaveQuestionListener. If the host does not implement it, the cast failure
 * is swallowed and listener keeps its previous value, which is null on first attach.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.base.BindingDialogFragment;
import binding.FragmentDialogSaveQuestionBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;
import kotlin.jvm.internal.Intrinsics;
import listeners.ActionClickListener;
import ui.spinner.ClickListener;

public final class SaveQuestionDialog extends BindingDialogFragment
{
    public static final int DEFAULT_ID = 0;
    /**
     * Host callbacks, assigned only in onAttach; this stays null if the host context is not a
     * SaveQuestionListener.
     */
    public SaveQuestionListener listener;

    @Override
    public final boolean isFullHeight()
    {
        return false;
    }

    @Override
    public final Object createBinding()
    {
        View view = getLayoutInflater().inflate(R.layout.fragment_dialog_save_question, null, false);
        // viewId tracks the lookup in progress so the exception at the end names the first missing
        // view.
        int viewId = R.id.column;
        View column = ViewBindings.findChildViewById(view, R.id.column);
        if(column != null)
        {
            viewId = R.id.column1;
            View column1 = ViewBindings.findChildViewById(view, R.id.column1);
            if(column1 != null)
            {
                viewId = R.id.guideline1;
                // guideline1 and lnGroup2 must exist in the layout even though the binding does
                // not keep them.
                if((Guideline) ViewBindings.findChildViewById(view, R.id.guideline1) != null)
                {
                    viewId = R.id.layout_dialog;
                    ConstraintLayout layoutDialog = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_dialog);
                    if(layoutDialog != null)
                    {
                        viewId = R.id.lnGroup2;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.lnGroup2) != null)
                        {
                            viewId = R.id.tv1;
                            TextView tv1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                            if (tv1 != null)
                            {
                                viewId = R.id.tvCancel;
                                TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                                if (tvCancel != null)
                                {
                                    viewId = R.id.tvDiscard;
                                    TextView tvDiscard = (TextView) ViewBindings.findChildViewById(view, R.id.tvDiscard);
                                    if (tvDiscard != null)
                                    {
                                        viewId = R.id.tvOk;
                                        TextView tvOk = (TextView) ViewBindings.findChildViewById(view, R.id.tvOk);
                                        if (tvOk != null)
                                        {
                                            viewId = R.id.tv_title;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                            if (tvTitle != null)
                                            {
                                                viewId = R.id.view1;
                                                View view1 = ViewBindings.findChildViewById(view, R.id.view1);
                                                if (view1 != null)
                                                {
                                                    // The root is cast to FrameLayout, so the layout
                                                    // must have a FrameLayout on top or this throws
                                                    // ClassCastException.
                                                    return new FragmentDialogSaveQuestionBinding((FrameLayout) view, column, column1, layoutDialog, tv1, tvCancel, tvDiscard, tvOk, tvTitle, view1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvOk is missing, viewId equals R.id.tvOk here and its resource name ends the
        // message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners()
    {
        FragmentDialogSaveQuestionBinding binding = (FragmentDialogSaveQuestionBinding) getBinding();
        // Codes 1, 2 and 3 select behaviours inside each listener class; the dialog is passed as
        // their target.
        SwitchClickListener switchListener = new SwitchClickListener(1, this);
        binding.tvOk.setOnClickListener(switchListener);
        FragmentDialogSaveQuestionBinding binding1 = (FragmentDialogSaveQuestionBinding) getBinding();
        ActionClickListener actionClickListener = new ActionClickListener(2, this);
        binding1.tvCancel.setOnClickListener(actionClickListener);
        FragmentDialogSaveQuestionBinding binding2 = (FragmentDialogSaveQuestionBinding) getBinding();
        ClickListener clickListener = new ClickListener(3, this);
        binding2.tvDiscard.setOnClickListener(clickListener);
    }

    @Override
    public final void setupViews()
    {
    }

    @Override
    public final void initArguments(Bundle bundle)
    {
        // checkNotNullExpressionValue throws with the text "binding.tvDiscard" if the view is
        // null.
        TextView tvDiscard = ((FragmentDialogSaveQuestionBinding) getBinding()).tvDiscard;
        Intrinsics.checkNotNullExpressionValue(tvDiscard, "binding.tvDiscard");
        // Underline the discard text.
        tvDiscard.setPaintFlags(tvDiscard.getPaintFlags() | 8);
        // All six colours are resolved first; the dark branch uses dark_bg, dark_title and
        // dark_description, and the light branch uses white, light_title and light_description.
        int color = requireContext().getColor(R.color.dark_bg);
        int color1 = requireContext().getColor(R.color.white);
        int color2 = requireContext().getColor(R.color.dark_title);
        int color3 = requireContext().getColor(R.color.dark_description);
        int color4 = requireContext().getColor(R.color.light_title);
        int color5 = requireContext().getColor(R.color.light_description);
        // Masking with 48 keeps the night-mode bits of uiMode (UI_MODE_NIGHT_MASK); only 32,
        // UI_MODE_NIGHT_YES, selects dark colours, while "no" (16) and "undefined" (0) both fall
        // through to the light colours.
        int i = getResources().getConfiguration().uiMode & 48;
        if(i == 32)
        {
            ((FragmentDialogSaveQuestionBinding) getBinding()).layoutDialog.setBackgroundColor(color);
            ((FragmentDialogSaveQuestionBinding) getBinding()).tvTitle.setTextColor(color2);
            ((FragmentDialogSaveQuestionBinding) getBinding()).tv1.setTextColor(color3);
            ((FragmentDialogSaveQuestionBinding) getBinding()).tvCancel.setTextColor(color2);
            ((FragmentDialogSaveQuestionBinding) getBinding()).tvDiscard.setTextColor(color2);
            // Returning here keeps the light colours below from overwriting the dark ones.
            return;
        }
        ((FragmentDialogSaveQuestionBinding) getBinding()).layoutDialog.setBackgroundColor(color1);
        ((FragmentDialogSaveQuestionBinding) getBinding()).tvTitle.setTextColor(color4);
        ((FragmentDialogSaveQuestionBinding) getBinding()).tv1.setTextColor(color5);
        ((FragmentDialogSaveQuestionBinding) getBinding()).tvCancel.setTextColor(color4);
        ((FragmentDialogSaveQuestionBinding) getBinding()).tvDiscard.setTextColor(color4);
    }

    @Override
    public final void onAttach(Context context)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base attach runs before the cast, so the fragment is attached even when the host
        // lacks the interface.
        super.onAttach(context);
        try
        {
            // A host that doesn't implement the interface throws ClassCastException here, which
            // the empty catch absorbs.
            this.listener = (SaveQuestionListener) context;
        }
        catch(Exception exception)
        {
        }
    }

    /**
     * Outcomes a host activity receives once onAttach has picked it up from the context.
     */
    public interface SaveQuestionListener
    {
        void onCancelled();

        void onDiscardConfirmed();
    }
}
