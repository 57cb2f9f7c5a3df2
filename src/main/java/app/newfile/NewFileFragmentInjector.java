/*
 * Cast target for the Hilt component that injects a NewFileFragment.
 */
package app.newfile;

public interface NewFileFragmentInjector {
    void inject(NewFileFragment newFileFragment);
}
