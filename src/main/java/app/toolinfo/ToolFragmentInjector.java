/*
 * Component view used to member-inject a ToolListFragment.
 */
package app.toolinfo;

public interface ToolFragmentInjector {
    void inject(ToolListFragment toolSelectionFragment);
}
