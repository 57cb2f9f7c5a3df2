/*
 * Callback that receives the reward dialog instance passed to onDismissed.
 */
package app.dialog;

public interface RewardDialogListener {
    void onDismissed(RewardDialogFragment fragment);
}
