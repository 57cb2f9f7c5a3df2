/*
 * Click listener for the recent-files grid. The tapped entry's file is first copied from remote,
 * and the result callback opens the preview.
 */
package com.artifex.sonui;

import android.app.Activity;

class ExplorerActivity$34 implements SOFileGrid.Listener {
    final ExplorerActivity explorer;
    final Activity activity;

    public ExplorerActivity$34(ExplorerActivity explorer, Activity activity) {
        this.explorer = explorer;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the recent grid adapter, whose items are ExplorerEntry objects.
        AppFile file = ((ExplorerEntry) ExplorerActivity.getRecentGridAdapter(this.explorer).getItem(position)).file;
        file.copyFromRemote(this.activity, new ExplorerActivity$34$1(this, file));
    }
}
