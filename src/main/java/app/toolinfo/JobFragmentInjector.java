/*
 * Component view used to member-inject a SelectFileFragment.
 */
package app.toolinfo;

public interface JobFragmentInjector {
    void inject(SelectFileFragment outputSaveDialog);
}
