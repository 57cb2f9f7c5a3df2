/*
 * Rating prompt built from dialog_rate: createBinding verifies each required view, setupListeners
 * connects the later and rate buttons and the rating bar, and onDismiss records when the prompt
 * was last closed. RatingChangeListener sends high ratings to the app store and keeps low ones in
 * ratingValue. When the host is MainDocActivity, dismissing the dialog also clears a preference
 * flag and finishes that activity.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;

import app.binding.DialogRateBinding;
import appsettings.AppPrefs;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;
import extensions.SharedPrefsKt;

public final class RateDialogFragment extends HiltRateDialogFragment
{
    public static final int DEFAULT_INT;
    /**
     * Never assigned in this class; onDismiss reads it without a null check, so it must be set
     * before the dialog can be dismissed.
     */
    public AppPrefs sharedPref;
    /**
     * Starts at 5; only ratings below 4 are written back, for example 2.5 after the user picks two
     * and a half stars.
     */
    public float ratingValue;

    static {
        DEFAULT_INT = 0;
    }

    public RateDialogFragment() {
        this.ratingValue = 5.0f;
    }

    @Override
    public final Object createBinding() {
        final View inflate = this.getLayoutInflater().inflate(R.layout.dialog_rate, null, false);
        // id holds the view being looked up, so a missing one can be named in the error
        int id = R.id.btnLater;
        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.btnLater);
        if (textView != null) {
            id = R.id.btnRate;
            final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, R.id.btnRate);
            if (textView2 != null) {
                id = R.id.column;
                final View column = ViewBindings.findChildViewById(inflate, R.id.column);
                if (column != null) {
                    id = R.id.img_rate;
                    // img_rate, lnGroup2, tev_description and tev_title are only checked for
                    // presence and are not kept in the binding.
                    if (((AppCompatImageView)ViewBindings.findChildViewById(inflate, R.id.img_rate)) != null) {
                        id = R.id.lnGroup2;
                        if (((LinearLayout)ViewBindings.findChildViewById(inflate, R.id.lnGroup2)) != null) {
                            id = R.id.rating_bar;
                            final AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar)ViewBindings.findChildViewById(inflate, R.id.rating_bar);
                            if (appCompatRatingBar != null) {
                                id = R.id.tev_description;
                                if (((TextView)ViewBindings.findChildViewById(inflate, R.id.tev_description)) != null) {
                                    id = R.id.tev_title;
                                    if (((TextView)ViewBindings.findChildViewById(inflate, R.id.tev_title)) != null) {
                                        return new DialogRateBinding((FrameLayout)inflate, textView, textView2, column, appCompatRatingBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first view not found, so a missing rating_bar, say, yields a message
        // carrying that view's resource name.
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initArguments(final Bundle bundle) {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        ((DialogRateBinding)this.getBinding()).btnLater.setOnClickListener(new DialogActionClickListener(1, this));
        ((DialogRateBinding)this.getBinding()).ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        ((DialogRateBinding)this.getBinding()).btnRate.setOnClickListener(new MainClickListener(1, this));
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        final AppPrefs sharedPref = this.sharedPref;
        // Stamped in epoch milliseconds on every dismissal, whichever control closed the dialog.
        SharedPrefsKt.putLongPref(sharedPref.prefs, "show_rate_time", System.currentTimeMillis());
        if (this.requireActivity() instanceof MainDocActivity) {
            final AppPrefs sharedPref2 = this.sharedPref;
            // apply writes to disk in the background but updates the in-memory value at once, so
            // the false flag is visible before finish runs.
            final SharedPreferences.Editor edit = sharedPref2.prefs.edit();
            edit.putBoolean("close_app_first_time", false);
            edit.apply();
            this.requireActivity().finish();
        }
    }
}
