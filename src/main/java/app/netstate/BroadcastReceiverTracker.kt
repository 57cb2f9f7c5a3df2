package app.netstate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.executor.TaskExecutor

/**
 * Tracks a state that the system announces by broadcast. While at least one listener is added, a
 * receiver for createIntentFilter() is registered; onReceive reads the broadcast and publishes
 * through setState, and each listener is told every change on the main thread.
 */
abstract class BroadcastReceiverTracker(context: Context, private val taskExecutor: TaskExecutor) {
    val appContext: Context = context.applicationContext

    private val lock = Any()
    private val listeners = LinkedHashSet<(Any) -> Unit>()
    private var currentState: Any? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            this@BroadcastReceiverTracker.onReceive(intent)
        }
    }

    /** The state as read from the system right now. */
    abstract val networkState: Any

    abstract fun onReceive(intent: Intent)

    abstract fun createIntentFilter(): IntentFilter

    fun addListener(listener: (Any) -> Unit) {
        synchronized(lock) {
            if (!listeners.add(listener)) return
            if (listeners.size == 1) {
                currentState = networkState
                appContext.registerReceiver(receiver, createIntentFilter())
            }
            val state = currentState ?: return
            taskExecutor.mainThreadExecutor.execute { listener(state) }
        }
    }

    fun removeListener(listener: (Any) -> Unit) {
        synchronized(lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                appContext.unregisterReceiver(receiver)
            }
        }
    }

    /** Publishes a new state; listeners hear only real changes. */
    fun setState(newState: Any) {
        synchronized(lock) {
            if (currentState == newState) return
            currentState = newState
            val copy = listeners.toList()
            taskExecutor.mainThreadExecutor.execute { copy.forEach { it(newState) } }
        }
    }
}
