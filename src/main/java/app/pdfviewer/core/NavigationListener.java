package app.pdfviewer.core;

/**
 * Listener for UI events, state changes and activity changes.
 */
public interface NavigationListener {

  /**
   * Implementations receive the current HostActivity whenever it changes.
   */
  void onActivityChanged(HostActivity activity);

  void onEvent(UiEvent uiEvent);

  void onStateChanged(UiState state);
}
