/*
 * Holds cleared listeners and notifies each one when clear is called. The main thread is looked up
 * once and cached in MainThreadCheck. Calling clear from any other thread throws
 * IllegalStateException before any listener runs.
 */
package viewmodel;

import android.os.Looper;

import java.util.HashSet;

import listeners.ClearedListener;

import retained.ClearableLifecycle;

import threading.MainThreadCheck;

public final class ClearableRegistry implements ClearableLifecycle {

    public final HashSet listeners= new HashSet<ClearedListener>();
    public final void clear(){


        if (MainThreadCheck.mainThread == null) {
            MainThreadCheck.mainThread = Looper.getMainLooper().getThread();
        }

        if (Thread.currentThread() != MainThreadCheck.mainThread) throw new IllegalStateException("Must be called on the Main thread.");



        for (Object listener : listeners) {
            ((ClearedListener)listener).onCleared();
        }
    }


}
