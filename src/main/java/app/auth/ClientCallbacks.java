/*
 * Client interface that adds registering a `k9.f_2` listener and removing it.
 */
package app.auth;

public interface ClientCallbacks extends com.google.android.gms.common.api.a_2.e_2 {
    void addListener(k9.f_2 listener);
    void removeListener();
}
