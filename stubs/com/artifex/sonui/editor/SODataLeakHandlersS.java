// Stand-in for the Artifex SmartOffice SDK's data-leak handler hooks (the SDK is not served): what the document view asks the app to do for opening-in, sharing, saving, printing and inserting.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Intent;

import com.artifex.solib.SODoc;

import java.io.IOException;

public interface SODataLeakHandlersS {
    void initDataLeakHandlers(Activity activity) throws IOException;
    void finaliseDataLeakHandlers();
    void doInsert();
    void insertImageHandler(NUIDocViewS docView);
    void insertPhotoHandler(NUIDocViewS docView);
    void launchUrlHandler(String url);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void openInHandler(String title, SODoc doc);
    void openPdfInHandler(String title, SODoc doc);
    void pauseHandler(SODoc doc, boolean isPaused);
    void postSaveHandler(SOSaveAsComplete complete);
    void printHandler(SODoc doc);
    void saveAsHandler(String title, SODoc doc, SOSaveAsComplete complete);
    void saveAsPdfHandler(String title, SODoc doc);
    void shareHandler(String title, SODoc doc);
    void customSaveHandler(String name, SODoc doc, String defaultName, SOCustomSaveComplete complete);
}
