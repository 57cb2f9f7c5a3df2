/*
 * Routes rating changes from the rate dialog: 4 stars or more opens the app store and dismisses
 * the dialog, while lower values are stored on the fragment.
 */
package app.dialog;

import android.widget.RatingBar;

import extensions.DialogHelper;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener
{
    public final RateDialogFragment fragment;

    @Override
    public final void onRatingChanged(final RatingBar ratingBar, final float ratingValue, final boolean fromUser) {
        final int default_INT = RateDialogFragment.DEFAULT_INT;
        final RateDialogFragment fragment = this.fragment;
        // fromUser is ignored; for example 4.0 goes to the store, while 3.5 is kept as
        // ratingValue.
        if (ratingValue >= 4.0f) {
            DialogHelper.openAppStore(fragment.requireContext());
            fragment.dismiss();
        }
        else {
            fragment.ratingValue = ratingValue;
        }
    }

    public RatingChangeListener(final RateDialogFragment fragment) {
        this.fragment = fragment;
    }
}
