package com.artifex.sonui;

/**
 * Runnable for the no answer to the replace prompt.
 */
class ExplorerActivity$27$1$2 implements Runnable {
    final ExplorerActivity$27$1 parent;

    public ExplorerActivity$27$1$2(ExplorerActivity$27$1 parent) {
        this.parent = parent;
    }

    // Declining the replacement leaves the existing file as it is.
    @Override
    public void run() {
    }
}
