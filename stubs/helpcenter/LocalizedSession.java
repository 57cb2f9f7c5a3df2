// Stand-in for the help-center SDK (not served): a session in the user's locale.
package helpcenter;

import java.util.Locale;

import zendesk.internal.StatusListener;

public final class LocalizedSession {
    public final StatusListener listener;
    public final Locale locale;

    public LocalizedSession(StatusListener listener, Locale locale) {
        this.listener = listener;
        this.locale = locale;
    }
}
