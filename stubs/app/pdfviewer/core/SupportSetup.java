// Stand-in for the help-center SDK (not served): the support module's setup.
package app.pdfviewer.core;

import android.content.Context;

import helpcenter.HelpCenterController;

public final class SupportSetup {
    public final Context context;
    public final HelpCenterController controller;
    public final options.SupportOptions options;

    public SupportSetup(Context context, HelpCenterController controller, options.SupportOptions options) {
        this.context = context;
        this.controller = controller;
        this.options = options;
    }

    public static final class Defaults {
    }
}
