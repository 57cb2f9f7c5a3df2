/*
 * Runnable for the No answer of the permission rationale prompt. It shows a final denial message,
 * and finishes the activity only after the user dismisses it.
 */
package com.artifex.sonui;

import com.artifex.sonui.editor.Utilities;

import util.DateFormatter;

class ExplorerActivity$10$2 implements Runnable {
    final ExplorerActivity$10 handler;

    public ExplorerActivity$10$2(ExplorerActivity$10 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Utilities.showMessageAndWait(this.handler.activity, this.handler.explorer.getString(DateFormatter.getResourceId("sodk_editor_permission_denied")), this.handler.explorer.getString(DateFormatter.getResourceId("sodk_editor_permission_final")), new ExplorerActivity$10$2$1(this));
    }
}
