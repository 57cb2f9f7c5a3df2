/*
 * Network callback tied to an activity. When a network becomes available, it posts a
 * NetworkAvailableTask for that activity to the main thread.
 */
package app.base;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.appcompat.widget.NetworkAvailableTask;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final BaseBindingActivity<?> activity;

    public NetworkStateCallback(BaseBindingActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // NetworkCallback methods can arrive off the main thread, which is why runOnUiThread is
        // used.
        activity.runOnUiThread(new NetworkAvailableTask(1, activity));
    }
}
