/*
 * Runnable for the Yes answer to the replace-file prompt, which copies the source file over the
 * existing target.
 */
package com.artifex.sonui;

class ExplorerActivity$27$1$1 implements Runnable {
    final ExplorerActivity$27$1 parent;

    public ExplorerActivity$27$1$1(ExplorerActivity$27$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ExplorerActivity.copyFile(this.parent.action.explorer, this.parent.action.file, this.parent.target);
    }
}
