/*
 * Keeps the generated application as a Context reference for later use.
 */
package ui.host;

import android.content.Context;

import app.di.GeneratedApplication;

public final class ContextHolder {
    public final Context appContext;

    public ContextHolder(GeneratedApplication generatedApplication) {
        this.appContext = generatedApplication;
    }
}
