package com.artifex.sonui;

/** What a save-location choice gives: the folder and the file name (without extension) typed. */
public class FileBrowser {
    private final AppFile folder;
    private final String fileName;

    public FileBrowser(AppFile folder, String fileName) {
        this.folder = folder;
        this.fileName = fileName;
    }

    public AppFile getFolderAppFile() {
        return folder;
    }

    public String getFileName() {
        return fileName;
    }
}
