package app.folder;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.base.BindingFragment;

/**
 * Base of the folder screens (FolderFragment, FolderFragment2). On top of BindingFragment's steps it
 * reloads the folder contents each time the screen resumes (loadFiles), and calls
 * onViewDestroyed once the view is gone.
 */
public abstract class BaseFolderFragment<T extends ViewBinding> extends BindingFragment<T> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lifecycle owner turns null when the fragment's view is destroyed.
        getViewLifecycleOwnerLiveData().observe(this, (LifecycleOwner owner) -> {
            if (owner == null) {
                onViewDestroyed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFiles();
    }

    @Override
    public void setupViews() {
    }

    /** Refreshes the listed files; subclasses fill their lists and call super. */
    public void loadFiles() {
    }

    public void onViewDestroyed() {
    }
}
