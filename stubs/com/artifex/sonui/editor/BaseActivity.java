// Stand-in for the Artifex SmartOffice SDK's base activity (the SDK is not served): remembers the activity in front and passes resumes, permission results and activity results to one-off handlers that the app's cloud and explorer code set.
package com.artifex.sonui.editor;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public interface ResumeHandler {
        void handle();
    }

    public interface PermissionResultHandler {
        boolean handle(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface ResultHandler {
        boolean handle(int requestCode, int resultCode, Intent data);
    }

    private static BaseActivity currentActivity;
    private static ResumeHandler resumeHandler;
    private static PermissionResultHandler permissionResultHandler;
    private static ResultHandler resultHandler;

    public static BaseActivity getCurrentActivity() { return currentActivity; }
    public static void setResumeHandler(ResumeHandler handler) { resumeHandler = handler; }
    public static void setPermissionResultHandler(PermissionResultHandler handler) { permissionResultHandler = handler; }
    public static void setResultHandler(ResultHandler handler) { resultHandler = handler; }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
        if (resumeHandler != null) resumeHandler.handle();
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) currentActivity = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionResultHandler != null && permissionResultHandler.handle(requestCode, permissions, grantResults)) return;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultHandler != null && resultHandler.handle(requestCode, resultCode, data)) return;
        super.onActivityResult(requestCode, resultCode, data);
    }
}
