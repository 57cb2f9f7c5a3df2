// Stand-in for Google Play services Tasks (used by the Firebase and Play stand-ins): success listener.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
