// Stand-in for the help-center SDK (not served): the settings in the server's answer.
package helpcenter;

import com.google.android.gms.internal.ads.br0;

public final class SettingsPayload {
    public br0 extras;
    public boolean neverRequestEmail;
    public boolean featureEnabled;
    public String referrerUrl;
    public String systemMessage;
}
