package app.logging

import android.util.Log

/** The one logger the trackers write through (to Logcat). */
class Logger private constructor() {

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun get(): Logger = instance
    }
}
