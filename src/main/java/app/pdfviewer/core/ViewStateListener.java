/*
 * Shows or dismisses a notice when the selected status changes. StateMapper reads the status,
 * message and conversations flag from the store. update compares that status with lastState and
 * acts only on a change. The reload action in the notice sets lastState and dispatches a refresh
 * through the same dispatcher.
 */
package app.pdfviewer.core;

import android.view.View;

import util.EnumOrdinals;

import ui.widget.Notice;
import ui.widget.NoticeContainer;
import ui.widget.NoticeContentLayout;
import ui.widget.ViewVisibilityController;

public final class ViewStateListener implements redux.Listener {
	public int lastState;
	public Notice dialog;
	public final NoticeContainer container;
	public final redux.Dispatcher dispatcher;
	public final SupportComponent owner;

	@Override
	public final void update(Object object) {
		State state = (State) object;
    ViewVisibilityController dialog_;
    int status = state.status;
    // Repeated states with the same status are ignored, so the notice is not rebuilt on every
    // store update.
    if (status != lastState) {
      lastState = status;
      // Status 4 dismisses the current notice; any other status first creates a new notice with
      // the state's message.
      if (status != 4) {
        this.dialog = Notice.make(this.container, state.message);
        int ordinal = EnumOrdinals.ordinal(state.status);
        // Ordinals other than 0 and 1, and ordinal 1 with enabled true, return before show(). The
        // notice just created is then left unshown.
        if (ordinal != 0) {
          if (ordinal != 1) {
            return;
					}
          boolean enabled = state.enabled;
          if (enabled) {
            return;
					}
          dialog_ = this.dialog;
          CharSequence charSequence = dialog_.context.getText(2131624103);
          View view = dialog_.view.getChildAt(0);
          ((NoticeContentLayout) view).getMessageView().setText(charSequence);
        } else {
          dialog_ = this.dialog;
          CharSequence charSequence = dialog_.context.getText(2131624104);
          View view = dialog_.view.getChildAt(0);
          ((NoticeContentLayout) view).getMessageView().setText(charSequence);
          // Only the ordinal 0 branch adds the reload action, which runs a refresh through
          // ReloadClickListener.
          this.dialog.setAction(2131624128, new ReloadClickListener(this));
        }
        this.dialog.show();
      } else {
        dialog_ = this.dialog;
        if (dialog_ != null) {
          // Null before any notice has been made, so a first status of 4 does nothing.
          dialog_.dismiss(3);
				}
			}
		}
	}

	public ViewStateListener(NoticeContainer container, redux.Store store, SupportComponent mSupportSdkMetadata) {
    this.container = container;
    this.dispatcher = store;
    this.owner = mSupportSdkMetadata;
	}

	public static final class State {
		public final int status;
		public final String message;
		public final boolean enabled;

		public State(int status, String charSequence, boolean enabled) {
			this.status = status;
			this.message = charSequence;
			this.enabled = enabled;
		}
	}

	public static final class StateMapper implements redux.StateSelector {
		@Override
		public final Object selectData(app.pdfviewer.core.State state) {
			StatusState found = state.getState(StatusState.class);
			StatusState statusState = found;
			// A missing StatusState falls back to a default instance, and enabled is taken from
			// conversationsEnabled in the settings.
			if(found==null) statusState = new StatusState();
			boolean enab = SettingsState.from(state).settings.conversationsEnabled;
			int status = statusState.status;
			String message = statusState.message;
			return new State(status, message, enab);
		}
	}
}
