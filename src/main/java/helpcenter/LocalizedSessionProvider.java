/*
 * Provider that builds a new LocalizedSession on each get from the current status listener and
 * locale. It asks the two sub-providers once per call, listener first. The module is then checked
 * for null before the session is built.
 */
package helpcenter;

import com.google.android.gms.internal.ads.r60;

import javax.inject.Provider;
import zendesk.internal.StatusListener;
import support.core.StatusListenerSource;

import java.util.Locale;

public final class LocalizedSessionProvider implements Provider {
    public final r60 module;
    public final Provider<StatusListener> sessionProvider;
    public final Provider<Locale> localeProvider;

    @Override
    public final Object get() {
        StatusListener session = sessionProvider.get();
        Locale locale = localeProvider.get();
        module.getClass();
        return new LocalizedSession(session, locale);
    }

    public LocalizedSessionProvider(r60 module, StatusListenerSource sessionProvider,
            Provider localeProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.localeProvider = localeProvider;
    }
}
