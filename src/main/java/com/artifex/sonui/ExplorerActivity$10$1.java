/*
 * Runnable for the Yes answer of the storage-permission rationale prompt, which runs the
 * explorer's permission check again.
 */
package com.artifex.sonui;

class ExplorerActivity$10$1 implements Runnable {
    final ExplorerActivity$10 handler;

    public ExplorerActivity$10$1(ExplorerActivity$10 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.explorer.checkPermissions();
    }
}
