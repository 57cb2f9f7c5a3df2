package app.pdfviewer.core;

import android.view.View;

/**
 * Click listener that delegates back clicks to the {@link HostActivity}.
 */
public final class BackClickListener implements View.OnClickListener {

  public final HostActivity activity;

  public BackClickListener(final HostActivity activity) {
    this.activity = activity;
  }

  /**
   * Any click on the attached view acts like the back key for the activity.
   */
  @Override
  public final void onClick(final View v) {
    this.activity.onBackPressed();
  }
}
