// Stand-in for the help-center SDK (not served): the SDK's core, holding its parts.
package zendesk.internal;

import java.util.concurrent.ExecutorService;

public final class SdkCore {
    public final SdkMarker marker;
    public final DeviceInfo deviceInfo;
    public final ConfigStorage configStorage;
    public final PushStorage pushStorage;
    public final String applicationId;
    public final StateStorage stateStorage;
    public final ExecutorService executor;

    public SdkCore(SdkMarker marker, DeviceInfo deviceInfo, ConfigStorage configStorage, PushStorage pushStorage,
            String applicationId, StateStorage stateStorage, ExecutorService executor) {
        this.marker = marker;
        this.deviceInfo = deviceInfo;
        this.configStorage = configStorage;
        this.pushStorage = pushStorage;
        this.applicationId = applicationId;
        this.stateStorage = stateStorage;
        this.executor = executor;
    }
}
