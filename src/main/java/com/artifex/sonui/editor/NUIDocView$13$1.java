/*
 * Handles the result of a save-as: on success it records the new user path, may finish the view,
 * clears the changed flag and reloads; on failure it clears the user path; either way the template
 * flag is refreshed from the file state.
 */
package com.artifex.sonui.editor;

class NUIDocView$13$1 implements SOSaveAsComplete {
  final NUIDocView$13 this$1;

  public NUIDocView$13$1(final NUIDocView$13 this$1) {
    this.this$1 = this$1;
  }

  @Override
  public void onComplete(final int result, final String file) {
    // 0 means the save succeeded
    if (result == 0) {
      NUIDocView.setCurrentUserPath(this.this$1.this$0, file);
      NUIDocView.getFileState(this.this$1.this$0).setUserPath(file);
      if (this.this$1.$finishAfterSave) {
        this.this$1.this$0.prefinish();
      }
      // Checked after prefinish, so a finished view skips the reset, selection update and reload
      // below.
      if (this.this$1.this$0.mFinished) {
        return;
      }
      NUIDocView.getFileState(this.this$1.this$0).setHasChanges(false);
      this.this$1.this$0.onSelectionChanged();
      this.this$1.this$0.reloadFile();
    }
    else {
      NUIDocView.getFileState(this.this$1.this$0).setUserPath(null);
    }
    NUIDocView.setTemplate(this.this$1.this$0, NUIDocView.getFileState(this.this$1.this$0).isTemplate());
  }
}
