/*
 * Holds typed references to the file list fragment layout: a RecyclerView and a nested
 * EmptyViewBinding. inflate creates the tree with no parent, looks up noFile and then rcvFile, and
 * casts the root to FrameLayout only after both are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

public final class FragmentListFileBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EmptyViewBinding noFile;

    @NonNull
    public final RecyclerView fileList;

    public FragmentListFileBinding(@NonNull FrameLayout rootView, @NonNull EmptyViewBinding noFile,
            @NonNull RecyclerView rcvFile) {
        this.rootView = rootView;
        this.noFile = noFile;
        this.fileList = rcvFile;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListFileBinding inflate(@NonNull LayoutInflater inflater) {
        // The root returned here is detached, so the caller must attach it.
        View rootView = inflater.inflate(R.layout.fragment_list_file, null, false);
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.noFile;
            View noFile = ViewBindings.findChildViewById(rootView, id);
            if (noFile == null) {
                break missingId;
            }
            // Binding noFile before rcvFile means an incomplete empty-state view is reported
            // first, through EmptyViewBinding.bind's own exception, even when rcvFile is also
            // absent.
            EmptyViewBinding binding_noFile = EmptyViewBinding.bind(noFile);

            id = R.id.rcvFile;
            RecyclerView rcvFile = ViewBindings.findChildViewById(rootView, id);
            if (rcvFile == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws a ClassCastException here rather than the
            // missing-view exception.
            return new FragmentListFileBinding((FrameLayout) rootView, binding_noFile, rcvFile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
