// Stand-in for the help-center SDK (not served): the device's description.
package zendesk.internal;

import android.content.Context;

public final class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }
}
