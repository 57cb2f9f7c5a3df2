/*
 * Single-method callback that receives a RateDialogFragment through onRate.
 */
package app.dialog;

public interface RateDialogCallback
{
    void onRate(RateDialogFragment rateDialogFragment);
}
