package app.executor

import java.util.concurrent.Executor

/** Where trackers hand their work: listeners are told on the main thread. */
interface TaskExecutor {
    val mainThreadExecutor: Executor
}
