package com.artifex.sonui;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import resources.ResourceHelper;

/** A file or folder on the device's own storage (type 1). */
public class AppLocalFile extends AppFile {
    public AppLocalFile() {
        type = 1;
    }

    /** The file at {@code path}, shown as {@code name} (a location's label, or the file's name); its display name is its path, which identifies it. */
    public AppLocalFile(String path, String name) {
        this();
        this.path = path;
        this.displayName = path;
        File f = new File(path);
        this.docType = name;
        this.size = f.length();
        this.modified = f.lastModified();
        // the explorer reads this flag as "is a folder": folders are listed and sorted first
        this.readOnly = f.isDirectory();
    }

    private File file() {
        return new File(path);
    }

    @Override
    public int getFolderResourceId() {
        return ResourceHelper.getDrawableId("sodk_editor_icon_folder");
    }

    @Override
    public AppFile fromString(String s) {
        return AppFile.fromSerialString(s);
    }

    @Override
    public boolean isSameAs(AppFile other) {
        return other instanceof AppLocalFile && path != null && path.equals(other.path);
    }

    @Override
    public String getDisplayPath() {
        return path;
    }

    @Override
    public boolean serviceAvailable() {
        return true;
    }

    @Override
    public boolean isCloud() {
        return false;
    }

    @Override
    public AppFile duplicate() {
        return AppFile.copyOf(this);
    }

    /** Renames within the same folder. */
    @Override
    public void rename(String newName, Context context, AppFileListener listener) {
        File to = new File(file().getParentFile(), newName);
        boolean ok = !to.exists() && file().renameTo(to);
        if (ok) {
            path = to.getAbsolutePath();
            docType = to.getName();
            displayName = path;
        }
        if (listener != null) listener.onResult(ok ? OperationResult.Success : OperationResult.Fail);
    }

    @Override
    public void exists(ExistsListener listener) {
        listener.onExists(file().exists());
    }

    @Override
    public AppFile child(String name) {
        return new AppLocalFile(new File(file(), name).getAbsolutePath(), name);
    }

    @Override
    public String toString() {
        return AppFile.serialize(this);
    }

    @Override
    public void Logout(LogoutListener logoutListener) {
        if (logoutListener != null) logoutListener.onLogout();
    }

    /** A local file is already where the document view reads and writes it. */
    @Override
    public void copyToRemote(Context context, AppFileListener listener) {
        if (listener != null) listener.onResult(OperationResult.Success);
    }

    @Override
    public void copyFromRemote(Context context, AppFileListener listener) {
        if (listener != null) listener.onResult(OperationResult.Success);
    }

    /** Lists the folder's files and subfolders (hidden ones left out). */
    @Override
    public AppFile enumerateDir(EnumerateListener listener) {
        ArrayList<AppFile> children = new ArrayList<>();
        File[] files = file().listFiles();
        if (files != null) for (File f : files) {
            if (!f.isHidden()) children.add(new AppLocalFile(f.getAbsolutePath(), f.getName()));
        }
        if (listener != null) listener.onEnumerated(children);
        return this;
    }

    @Override
    public void deleteFile(Context context, AppFileListener listener) {
        boolean ok = file().delete();
        if (listener != null) listener.onResult(ok ? OperationResult.Success : OperationResult.Fail);
    }
}
