/*
 * Runnable that finishes the activity once the final permission-denied message has been dismissed.
 */
package com.artifex.sonui;

class ExplorerActivity$10$2$1 implements Runnable {
    final ExplorerActivity$10$2 parent;

    public ExplorerActivity$10$2$1(ExplorerActivity$10$2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.handler.activity.finish();
    }
}
