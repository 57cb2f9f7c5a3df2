package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host part: the manifest's application is created when a test starts its process (and when a test
 * starts it again); before the app's own onCreate runs, its static state is put back to what a new
 * process has ({@link NewProcess}).
 */
@Implements(className = ShadowApp.APP)
public class ShadowApp extends ShadowApplication {
    static final String APP = "com.pelvivik.alldocument.pdfreader.App";

    @RealObject
    private Application realApp;

    @Implementation
    protected void onCreate() {
        NewProcess.start();
        reflector(AppReflector.class, realApp).onCreate();
    }

    @ForType(className = APP)
    interface AppReflector {
        @Direct
        void onCreate();
    }
}
