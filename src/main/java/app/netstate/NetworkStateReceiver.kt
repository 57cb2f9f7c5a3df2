/*
 * Tracks connectivity through the connectivity-change broadcast. createIntentFilter subscribes to
 * it, and each matching intent recomputes the active network's state through NetworkStates and
 * publishes it with setState. networkState reads the same state on demand.
 */
package app.netstate

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.executor.TaskExecutor
import app.logging.Logger

class NetworkStateReceiver(context: Context, taskExecutor: TaskExecutor) :
    BroadcastReceiverTracker(context, taskExecutor) {
    /**
     * Shared by the on-demand read and the broadcast handler.
     */
    val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Current state of the active network
    override val networkState: Any
        get() = NetworkStates.activeState(connectivityManager)

    override fun onReceive(intent: Intent) {
        // Publishes the new network state on every connectivity change broadcast
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger.get().debug(NetworkStates.TAG, "Network broadcast received")
            setState(NetworkStates.activeState(connectivityManager))
        }
    }

    override fun createIntentFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }
}
