/*
 * Builds a fresh NetworkState from ConnectivityManager on each call to activeState; nothing is
 * cached, so the result is only as current as the call.
 */
package app.netstate

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.net.ConnectivityManagerCompat

/** Reads the state of the active network. */
object NetworkStates {
    const val TAG = "NetworkStateTracker"

    @Suppress("DEPRECATION")
    @JvmStatic
    fun activeState(connectivityManager: ConnectivityManager): NetworkState {
        // activeNetworkInfo is null when no network is active, which makes both isConnected and
        // isNotRoaming false.
        val info = connectivityManager.activeNetworkInfo
        val isConnected = info != null && info.isConnected
        // activeNetwork needs API 23. Older devices, and a SecurityException while reading
        // capabilities, both report the network as not validated.
        val isValidated = if (Build.VERSION.SDK_INT >= 23) {
            try {
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } catch (e: SecurityException) {
                false
            }
        } else {
            false
        }
        val isMetered = ConnectivityManagerCompat.isActiveNetworkMetered(connectivityManager)
        val isNotRoaming = info != null && !info.isRoaming
        return NetworkState(isConnected, isValidated, isMetered, isNotRoaming)
    }
}
