/*
 * InterstitialCallback bound to a SplitActivity. When onFinished fires, it reads the view model's
 * split directory, wraps it with FolderCatalog.createFolderItem and adds a FolderFragment2 for it
 * to the activity. getDirectorySplit throws if the directory was never set, so the split must set
 * it first.
 */
package com.torvozo.ui.wellenia.page.tool.split;

import ads.InterstitialCallback;

import app.folder.FolderFragment2;

import model.FolderFile;

import navigation.FragmentNavigator;

import model.pdftools.FolderCatalog;

public final class SplitShareAction implements InterstitialCallback {
    public final SplitActivity activity;

    public SplitShareAction(SplitActivity splitActivity) {
        this.activity = splitActivity;
    }

    @Override
    public final void onFinished() {
        int folderFlags = FolderFragment2.DEFAULT_INDEX;
        FolderFile zipFolder = FolderCatalog.zipFolder;
        int activityFlags = SplitActivity.FLAGS;
        SplitActivity splitActivity = this.activity;
        // Opens the folder that holds the split output.
        FragmentNavigator.addFragment(splitActivity, FolderFragment2.Factory.newInstance(FolderCatalog.createFolderItem(splitActivity.getViewModel().getDirectorySplit())));
    }
}
