/*
 * Builds a feedback form: it inflates the layout and checks every required child view, then
 * restores or picks the feedback type, fills a five-entry type spinner and keeps the submit button
 * disabled until the input has text. The sent flag and the chosen type label are saved with the
 * instance state and read back in initArguments. While the flag is true, each resume shows a
 * thanks dialog. The spinner, its arrow icon and the adapter's checked flags stay in step through
 * the listeners set up in setupListeners.
 */
package com.torvozo.ui.setting

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import model.TextContent

import app.dialog.ThanksDialogFragment

import androidx.viewbinding.ViewBindings

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.CustomSpinner

import com.torvozo.pdfreader.pdfviewer.R

import app.binding.ActivityFeedbackBinding

import app.base.BaseBindingActivity
import extensions.showDialog
import vh.FeedbackTypeAdapter

class FeedbackActivity : BaseBindingActivity<ActivityFeedbackBinding>() {

    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }

    /**
     * Restored in initArguments, saved in onSaveInstanceState and checked in onResume.
     */
    @JvmField var feedbackSent = false


    private lateinit var adapterSpinnerSuggestion: FeedbackTypeAdapter

    /**
     * The adapter is given this same list, so checked flags changed on these items are what the
     * spinner rows show.
     */
    private val feedbackTypes = ArrayList<TextContent>()
    /**
     * Holds the display label, not an index. initArguments assigns it before onSaveInstanceState
     * can read it.
     */
    lateinit var feedbackType: String
    /**
     * Starts true and is cleared by the first onItemSelected call, so only one callback per
     * activity instance is ignored. Spinners report their initial selection this way, and skipping
     * it keeps the checked flag set in initArguments.
     */
    private var ignoreNextSelection = true

    /**
     * missingId is updated before each lookup, so the exception names the first absent view. For
     * example, with no edt_input it names that id even though earlier views were found.
     */
    override fun createBinding(): ActivityFeedbackBinding {
        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById(view, R.id.btn_back) as FrameLayout?
        if (btnBack != null) {
            missingId = R.id.btn_submit
            val btnSubmit = ViewBindings.findChildViewById(view, R.id.btn_submit) as TextView?
            if (btnSubmit != null) {
                missingId = R.id.edt_input
                val edtInput = ViewBindings.findChildViewById(view, R.id.edt_input) as EditText?
                if (edtInput != null) {
                    missingId = R.id.ivDropSpinner
                    val ivDropSpinner = ViewBindings.findChildViewById(view, R.id.ivDropSpinner) as ImageView?
                    if (ivDropSpinner != null) {
                        missingId = R.id.layout_title
                        val layoutTitle = ViewBindings.findChildViewById(view, R.id.layout_title) as LinearLayout?
                        if (layoutTitle != null) {
                            missingId = R.id.lnEdit
                            val lnEdit = ViewBindings.findChildViewById(view, R.id.lnEdit) as LinearLayout?
                            if (lnEdit != null) {
                                missingId = R.id.spinner
                                val spinner = ViewBindings.findChildViewById(view, R.id.spinner) as CustomSpinner?
                                if (spinner != null) {
                                    missingId = R.id.tv1
                                    // tv1 must be present but is not stored in the binding.
                                    if ((ViewBindings.findChildViewById(view, R.id.tv1) as TextView?) != null) {
                                        // The root view is cast to ConstraintLayout, so a layout
                                        // with a different root type fails here with a
                                        // ClassCastException.
                                        return ActivityFeedbackBinding(
                                            view as ConstraintLayout, btnBack, btnSubmit, edtInput,
                                            ivDropSpinner, layoutTitle, lnEdit, spinner
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        binding.lnEdit.background =
            ContextCompat.getDrawable(this, R.drawable.bg_radius_inside_grey)
        // In Kotlin the infix and binds tighter than !=, so the night bits are masked first. In
        // night mode the title keeps the layout's own background.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES) {
            binding.layoutTitle.setBackgroundColor(getColor(R.color.main_color))
        }
        // There is no saved state on a first launch, so the flag starts false there.
        feedbackSent =
            savedInstanceState?.getBoolean("key_send_feed_back") ?: false
        // A recreated screen keeps the type saved in onSaveInstanceState. Otherwise a missing or
        // empty extra falls back to the first type. A value matching no entry leaves every item
        // unchecked and the spinner at position 0.
        feedbackType =
            savedInstanceState?.getString("key_selected_feedback_type") ?: if (intent?.getStringExtra("key_type_feedback").isNullOrEmpty()) getString(
                R.string.feedback_type1
            ) else intent?.getStringExtra(
                "key_type_feedback"
            ).toString()

        // The input is empty at this point. The text watcher turns the button on once text
        // arrives.
        updateSubmitButton(false)


        // Focus and keyboard failures are only printed, so the screen still opens. SHOW_IMPLICIT
        // is a request, and the keyboard may not appear.
        try {
            binding.edtInput.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edtInput, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        feedbackTypes.add(TextContent(getString(R.string.feedback_type1), 2))
        feedbackTypes.add(TextContent(getString(R.string.feedback_type2), 2))
        feedbackTypes.add(TextContent(getString(R.string.feedback_type3), 2))
        feedbackTypes.add(TextContent(getString(R.string.feedback_type4), 2))
        feedbackTypes.add(TextContent(getString(R.string.feedback_type5), 2))
        adapterSpinnerSuggestion = FeedbackTypeAdapter(this, feedbackTypes)
        binding.spinner.adapter = adapterSpinnerSuggestion
        // Marks the matching entry and moves the spinner to it. With duplicate labels, each would
        // be checked and the spinner would end on the last one.
        feedbackTypes.forEachIndexed { index, item ->
            if (item.content
                == feedbackType
            ) {
                item.checked = true
                binding.spinner.setSelection(index)
            }
        }
    }

    /**
     * Background, text colour and enabled state always change together, so a disabled button never
     * looks active.
     */
    private fun updateSubmitButton(isEnabled: Boolean) {
        if (isEnabled) {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_primary5)
            binding.btnSubmit.setTextColor(getColor(R.color.white))
            binding.btnSubmit.isEnabled = isEnabled
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_border_normal_all_gray)
            binding.btnSubmit.setTextColor(getColor(R.color.main_description))
            binding.btnSubmit.isEnabled = isEnabled
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen shows the dialog again while the
        // flag stays true.
        if (feedbackSent) {
            ThanksDialogFragment().showDialog(
                supportFragmentManager, ThanksDialogFragment::class.java.simpleName
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These key names must match the ones read in initArguments, or a recreated screen loses
        // its state.
        outState.putBoolean("key_send_feed_back", feedbackSent)
        outState.putString("key_selected_feedback_type", feedbackType)
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnSubmit.setOnClickListener {
            // The input text is not read here; the dialog is only opened.
            ResendDialogFragment().showDialog(supportFragmentManager)
        }
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence leaves the button as it was. Whitespace counts as text, so "  "
                // enables submit.
                if (s != null) {
                    if (s.toString() != "") {
                        updateSubmitButton(true)
                    } else {
                        updateSubmitButton(false)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // the first selection callback is skipped
                if (ignoreNextSelection) {
                    ignoreNextSelection = false
                } else {
                    // Clearing every flag before setting the chosen one leaves at most one checked
                    // item. notifyDataSetChanged then redraws the rows.
                    adapterSpinnerSuggestion.items.forEachIndexed { _, item ->
                        item.checked = false
                    }
                    adapterSpinnerSuggestion.getItem(position)?.checked = true
                    adapterSpinnerSuggestion.notifyDataSetChanged()
                    // Storing the label lets a recreated screen select the same entry through the
                    // loop in initArguments.
                    feedbackType = adapterSpinnerSuggestion.getItem(position)?.content.toString()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }

        // The arrow icon follows the dropdown's open and closed state.
        binding.spinner.setSpinnerEventsListener(object : CustomSpinner.SpinnerEventsListener {
            override fun onSpinnerOpened() {
                binding.ivDropSpinner.setImageResource(R.drawable.ic_dropdown_open)
            }

            override fun onSpinnerClosed() {
                binding.ivDropSpinner.setImageResource(R.drawable.ic_dropdown_close)
            }
        })

        binding.ivDropSpinner.setOnClickListener {
            // Tapping the arrow opens the same dropdown a tap on the spinner would.
            binding.spinner.performClick()
        }
    }

    override fun setupViews() {

    }
}
