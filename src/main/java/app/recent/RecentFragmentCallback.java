/*
 * BaseHiltFragment calls this through the generated component once per fragment instance, on
 * attach, passing the fragment to set up.
 */
package app.recent;

public interface RecentFragmentCallback {
    void onFragmentAttached(RecentFragment recentFragment);
}
