/*
 * Application class that sets the library's configuration options, then runs the normal
 * application start-up and keeps itself as a static application context.
 */
package com.artifex.sonui;

import android.content.Context;

import com.artifex.solib.ConfigOptions;

public class MainApp extends androidx.multidex.MultiDexApplication {
    private static Context context;

    // Sets the configuration options before the application is created.
    private void configureOptions() {
        ConfigOptions o = ConfigOptions.a();
        o.a(true);
        o.n(true);
        o.b(true);
        o.c(true);
        o.o(false);
        o.d(true);
        o.e(true);
        o.f(true);
        o.g(true);
        o.h(true);
        o.i(true);
        o.j(true);
        o.k(true);
        o.l(false);
        o.m(true);
        o.r(true);
        o.p(true);
        o.q(true);
        o.t(false);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        configureOptions();
        super.onCreate();
        context = this;
    }
}
