/*
 * Click handler for the notice's reload action. It dispatches a refresh task for the owning
 * listener's component through that listener's dispatcher.
 */
package app.pdfviewer.core;

import android.view.View;

import helpcenter.ConversationsApi;

public final class ReloadClickListener implements View.OnClickListener {
  public final ViewStateListener owner;

  @Override
  public final void onClick(View view) {
    ViewStateListener listener = owner;
    // Recording 4 as the last status means the next non-4 status counts as a change, so the notice
    // is rebuilt even if it matches the status shown before the click.
    listener.lastState = 4;
    SupportComponent component_ = listener.owner;
    client.SupportClient supportClient = component_.client;
    ConversationsApi api = component_.conversationsApi;
    redux.Action action = ActionMiddleware.toAction(
			  new RefreshTask(component_, api, supportClient, true));
    listener.dispatcher.dispatch(action);
  }

  public ReloadClickListener(ViewStateListener owner) {
    this.owner = owner;
  }
}
