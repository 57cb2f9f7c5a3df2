package com.artifex.sonui;

/** A row of the explorer's file list: the file and the row's position. */
public class FileListItem {
    public final AppFile file;
    public int position;

    public FileListItem(AppFile file) {
        this.file = file;
    }
}
