// Stand-in for Google Play services Tasks (used by the Firebase stand-ins): completion listener.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
