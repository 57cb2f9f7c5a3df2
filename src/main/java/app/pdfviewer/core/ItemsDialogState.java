/*
 * Serializable dialog state that carries the list of dialog items it was given, keeping that list
 * by reference.
 */
package app.pdfviewer.core;

import java.io.Serializable;
import java.util.List;

public final class ItemsDialogState implements Serializable, UiState.DialogState {
  public final List<DialogItem> items;

  public ItemsDialogState(List<DialogItem> items) {
    this.items = items;
  }
}
