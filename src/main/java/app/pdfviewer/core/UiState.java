/*
 * Serializable UI state holding an optional dialog state. The no-argument constructor leaves the
 * dialog state null.
 */
package app.pdfviewer.core;

import java.io.Serializable;

public final class UiState implements Serializable {
	public final DialogState dialogState;

	public UiState(ItemsDialogState itemsDialogState) {
    this.dialogState = itemsDialogState;
  }

  public UiState() {
    this.dialogState = null;
	}

	@Override
	public final String toString() {
    return "UiState{dialogState=" + dialogState +'}';
	}

	public interface DialogState {
	}
}
