package com.artifex.sonui;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.artifex.sonui.editor.BaseActivity;

/**
 * Answers the result of the permission request a screen made: it unregisters itself and tells
 * whether every permission was granted.
 */
public abstract class ClientPermissionResultHandler implements BaseActivity.PermissionResultHandler {
    protected final Activity activity;

    public ClientPermissionResultHandler(Activity activity) {
        this.activity = activity;
    }

    public abstract void onPermissionsResult(boolean allGranted);

    @Override
    public boolean handle(int requestCode, String[] permissions, int[] grantResults) {
        BaseActivity.setPermissionResultHandler(null);
        boolean all = grantResults.length > 0;
        for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
        onPermissionsResult(all);
        return true;
    }
}
