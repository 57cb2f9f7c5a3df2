/*
 * A dialog that asks for a page number and enables OK only when the typed value lies between 1 and
 * the document's page count. Factory.newInstance stores the count in the arguments, and
 * initArguments reads it into pageCount. initArguments also colours the views for night or day
 * mode, fills the description with the valid range and starts with OK disabled. setupListeners
 * then attaches the button handlers and a text watcher that checks each edit against pageCount.
 * onAttach keeps the host activity as pageListener when it implements PageSelectListener.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import binding.DialogMoveToPageBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

public final class GoToPageDialogFragment extends HiltGoToPageDialogFragment {

    public static final int NO_PAGE = 0;

    /**
     * Upper bound for a valid page, filled from the "arg_page_count" argument in initArguments.
     * The text watcher reads it on each edit.
     */
    public int pageCount;
    /**
     * Stays unset unless the host activity implements PageSelectListener when onAttach runs.
     */
    public PageSelectListener pageListener;

    @Override
    public final Object createBinding() {
        // Inflated without a parent. Each required child is looked up in turn, and the first one
        // missing stops the search.
        View rootView = getLayoutInflater().inflate(R.layout.dialog_move_to_page, null, false);
        int viewId = R.id.btn_cancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (btnCancel != null) {
            viewId = R.id.btn_ok;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (btnOk != null) {
                viewId = R.id.edt_page;
                AppCompatEditText edtPage = (AppCompatEditText) ViewBindings.findChildViewById(rootView, viewId);
                if (edtPage != null) {
                    viewId = R.id.layout_dialog;
                    LinearLayout layoutDialog = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (layoutDialog != null) {
                        viewId = R.id.tev_description;
                        TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (tvDescription != null) {
                            viewId = R.id.tev_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (tvTitle != null) {
                                // The root view is cast to FrameLayout and passed twice, once as
                                // the binding root and once as a named view field.
                                return new DialogMoveToPageBinding((FrameLayout) rootView, btnCancel, btnOk, edtPage, layoutDialog, (FrameLayout) rootView, tvDescription, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. viewId still holds that child's id, so the
        // message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        ((DialogMoveToPageBinding) getBinding()).btnOk.setOnClickListener(new ClickHandler(0, this));
        ((DialogMoveToPageBinding) getBinding()).btnCancel.setOnClickListener(new ClickDispatcher(0, this));
        ((DialogMoveToPageBinding) getBinding()).edtPage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With pageCount 10, "0" and "11" disable OK and "7" enables it. An empty string
                // also disables it.
                GoToPageDialogFragment fragment = GoToPageDialogFragment.this;
                if (s != null) {
                    try {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(s.toString(), "")) {
                            GoToPageDialogFragment.this.updateConfirmButton(false);
                        } else {
                            // A value too large for an int, such as "99999999999", makes parseInt
                            // throw. The catch below then clears the field.
                            int currentPageCount = Integer.parseInt(s.toString());
                            if (currentPageCount < 1 || currentPageCount > fragment.pageCount) {
                                fragment.updateConfirmButton(false);
                            } else {
                                fragment.updateConfirmButton(true);
                            }
                        }
                    } catch (Exception e) {
                        ((DialogMoveToPageBinding) fragment.getBinding()).edtPage.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public final void initArguments(Bundle savedInstanceState) {
        Integer num;
        // A bundle without arg_page_count gives 0, and then every number fails the range check, so
        // OK can never enable. With no bundle at all, num is null when it reaches Intrinsics.checkNotNull.
        Bundle bundle = getArguments();
        if (bundle != null) {
            num = Integer.valueOf(bundle.getInt("arg_page_count", 0));
        } else {
            num = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNull(num);
        this.pageCount = num;
        // OK starts disabled, because the field starts with no valid number in it.
        updateConfirmButton(false);
        int colDarkMain = requireContext().getColor(R.color.dark_bg);
        int colColorWhite = requireContext().getColor(R.color.white);
        int colDarkTitle = requireContext().getColor(R.color.dark_title);
        int colDarkDescription = requireContext().getColor(R.color.dark_description);
        int colLightMain = requireContext().getColor(R.color.light_title);
        int colLightDescription = requireContext().getColor(R.color.light_description);
        int uiMode = getResources().getConfiguration().uiMode;
        // 48 masks the night-mode bits of uiMode and 32 means night mode is on. The first branch
        // therefore applies the dark colours and the else branch the light ones.
        if ((uiMode & 48) == 32) {
            ((DialogMoveToPageBinding) getBinding()).layoutDialog.setBackgroundColor(colDarkMain);
            ((DialogMoveToPageBinding) getBinding()).tevTitle.setTextColor(colDarkTitle);
            ((DialogMoveToPageBinding) getBinding()).tevDescription.setTextColor(colDarkDescription);
            ((DialogMoveToPageBinding) getBinding()).btnCancel.setTextColor(colDarkTitle);
            ((DialogMoveToPageBinding) getBinding()).edtPage.setBackgroundTintList(requireContext().getColorStateList(R.color.dark_search));
            ((DialogMoveToPageBinding) getBinding()).edtPage.setTextColor(requireContext().getColorStateList(R.color.white));
        } else {
            ((DialogMoveToPageBinding) getBinding()).layoutDialog.setBackgroundColor(colColorWhite);
            ((DialogMoveToPageBinding) getBinding()).tevTitle.setTextColor(colLightMain);
            ((DialogMoveToPageBinding) getBinding()).tevDescription.setTextColor(colLightDescription);
            ((DialogMoveToPageBinding) getBinding()).btnCancel.setTextColor(colLightMain);
            ((DialogMoveToPageBinding) getBinding()).edtPage.setBackgroundTintList(requireContext().getColorStateList(R.color.light_field));
            ((DialogMoveToPageBinding) getBinding()).edtPage.setTextColor(requireContext().getColorStateList(R.color.light_title));
        }
        ((DialogMoveToPageBinding) getBinding()).edtPage.setFocusable(true);
        ((DialogMoveToPageBinding) getBinding()).tevDescription.setText(getString(R.string.dialog_go_to_page_description, 1, this.pageCount));
    }

    @Override
    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The activity is read only after super.onAttach has run. If the activity does not
        // implement PageSelectListener, pageListener keeps its earlier value.
        super.onAttach(context);
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        if (activity instanceof PageSelectListener) {
            this.pageListener = (PageSelectListener) activity;
        }
    }

    /**
     * Enabled shows OK at full opacity. Disabled dims it to 0.3 alpha, so the enabled state can be
     * seen as well as set.
     */
    public void updateConfirmButton(boolean isEnable) {
        if (isEnable) {
            ((DialogMoveToPageBinding) getBinding()).btnOk.setAlpha(1.0f);
            ((DialogMoveToPageBinding) getBinding()).btnOk.setEnabled(isEnable);
            return;
        }
        ((DialogMoveToPageBinding) getBinding()).btnOk.setAlpha(0.3f);
        ((DialogMoveToPageBinding) getBinding()).btnOk.setEnabled(isEnable);
    }

    public interface PageSelectListener {
        void onPageSelected(int selectedPage);
    }

    public static final class Factory {
        /**
         * The count is stored under the same "arg_page_count" key that initArguments reads, so
         * this is how pageCount reaches a new instance.
         */
        public static GoToPageDialogFragment newInstance(int pageCount) {
            GoToPageDialogFragment fragment = new GoToPageDialogFragment();
            fragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair<>("arg_page_count", pageCount)}));
            return fragment;
        }
    }
}
