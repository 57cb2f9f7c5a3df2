/*
 * Runnable run after the invalid-name message is dismissed, which reopens the rename dialog for
 * the same file and open-after flag.
 */
package com.artifex.sonui;

class ExplorerActivity$25$1 implements Runnable {
    final ExplorerActivity$25 listener;

    public ExplorerActivity$25$1(ExplorerActivity$25 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ExplorerActivity.showRenameDialog(this.listener.explorer, this.listener.file, this.listener.openAfter);
    }
}
