/*
 * Runnable that starts a save-as for the current document, naming it after the user path or, when
 * there is none, the opened path, and passing the outcome to the completion callback.
 */
package com.artifex.sonui.editor;

import java.io.File;

class NUIDocView$13 implements Runnable {
  final NUIDocView this$0;
  final boolean $finishAfterSave;

  public NUIDocView$13(final NUIDocView this$0, final boolean $finishAfterSave) {
    this.this$0 = this$0;
    this.$finishAfterSave = $finishAfterSave;
  }

  @Override
  public void run() {
    try {
      String userPath = NUIDocView.getFileState(this.this$0).getUserPath();
      if (userPath == null) {
        userPath = NUIDocView.getFileState(this.this$0).getOpenedPath();
      }
      // Only the file name is passed on; the directory part of the path is dropped.
      final File file = new File(userPath);
      NUIDocView.getSaveHandler(this.this$0).saveAsHandler(file.getName(), this.this$0.mSession.getDoc(), new NUIDocView$13$1(this));
    } catch (UnsupportedOperationException ex) {
    }
  }
}
