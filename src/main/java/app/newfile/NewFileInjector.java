/*
 * Cast target for the Hilt component that injects a CreateFileFragment.
 */
package app.newfile;

public interface NewFileInjector {
    void inject(CreateFileFragment createFileFragment);
}
