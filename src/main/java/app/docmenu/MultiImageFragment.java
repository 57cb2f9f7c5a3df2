/*
 * Screen that lists the images in a directory passed through its arguments, sorted by numeric file
 * name, and lets the user select them to share or save. initArguments reads the directory and base
 * name, fills the list, creates the adapter and sets the first button state; the click handlers
 * and updateButtonState all read that adapter, so they rely on initArguments having run. Share
 * sends the selected files through a chooser as content URIs; Save copies them into a new folder
 * under external storage and opens that folder in DocumentListFragment. On a real destroy the
 * source directory is deleted.
 */
package app.docmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentUi;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.gms.internal.ads.FolderHelper;
import com.torvozo.pdfreader.pdfviewer.R;

import app.binding.FragmentMultiImageBinding;
import app.ui.browser.ColorItemAdapter;
import events.AppEvents;
import extensions.ViewUtils;
import kotlin.io.FilesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import listeners.NextClickListener;
import model.Image;
import navigation.FragmentNavigator;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public final class MultiImageFragment extends BaseBindingFragment {
    public static final int INITIAL_INDEX = 0;
    /**
     * Created in initArguments; read directly by the Share and Save handlers, which do not check
     * for null.
     */
    public ColorItemAdapter adapter;
    /**
     * Source directory from the "bundle_image_file" argument; listed in initArguments and deleted
     * in onDestroy.
     */
    public File dirFile;
    /**
     * One Image per file in numeric order, where an Image's id is its position in that order; Save
     * uses the id as the copied file's name.
     */
    public final ArrayList<Image> imageList = new ArrayList<>();
    /**
     * Base name from the "bundle_name_file" argument, passed to freeFile when Save picks the
     * output folder.
     */
    public String nameFile;

    @Override
    public final Object createBinding() {
        // Inflated without a parent; the root must be a ConstraintLayout and every looked-up child
        // must exist, including btnSelectFile and tvHint, which are checked but not stored in the
        // binding.
        View view = getLayoutInflater().inflate(R.layout.fragment_multi_image, null, false);
        int id = R.id.btn_back;
        FrameLayout btnBack = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnSelectFile;
            LinearLayout btnSelectFile = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnSelectFile != null) {
                id = R.id.layout_title;
                LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (layoutTitle != null) {
                    id = R.id.rcvFeature;
                    RecyclerView rcvFeature = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (rcvFeature != null) {
                        id = R.id.tvHint;
                        TextView tvHint = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvHint != null) {
                            id = R.id.tvSave;
                            TextView tvSave = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvSave != null) {
                                id = R.id.tvSelectAll;
                                TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvSelectAll != null) {
                                    id = R.id.tvShare;
                                    TextView tvShare = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvShare != null) {
                                        id = R.id.tvTitleScreen;
                                        TextView tvTitleScreen = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvTitleScreen != null) {
                                            return new FragmentMultiImageBinding((ConstraintLayout) view, btnBack, layoutTitle, rcvFeature, tvSave, tvSelectAll, tvShare, tvTitleScreen);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried, so the message names the first required view that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        final class BackClickAction extends Lambda implements Function0 {
            BackClickAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                FragmentNavigator.popBack(MultiImageFragment.this);
                return Unit.INSTANCE;
            }
        }
        setBackClickAction(((FragmentMultiImageBinding) getBinding()).btnBack, new BackClickAction());
        TextView tvShare = ((FragmentMultiImageBinding) getBinding()).tvShare;
        Intrinsics.checkNotNullExpressionValue(tvShare, "binding.tvShare");
        final class ShareClickHandler extends Lambda implements Function1 {
            ShareClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                Intrinsics.checkNotNullParameter((View) clicked, "it");
                MultiImageFragment fragment = MultiImageFragment.this;
                // With nothing selected only a toast is shown; updateButtonState normally keeps
                // the button disabled then anyway.
                if (fragment.adapter.getSelectedItems().size() > 0) {
                    Context context = fragment.requireContext();
                    ArrayList<Image> selected = fragment.adapter.getSelectedItems();
                    try {
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (Image image : selected) {
                            File file = new File(image.url);
                            // Each selected file is turned into a content URI through the app's
                            // FileProvider authority; null URIs are left out.
                            Uri uri = FileProvider.getUriForFile(context, "com.torvozo.pdfreader.pdfviewer.provider", file);
                            if (uri != null) {
                                uris.add(uri);
                            }
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND_MULTIPLE");
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                        String extension = MimeTypeMap.getFileExtensionFromUrl(uris.get(0).toString());
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        if (mimeType == null || intent.setType(mimeType) == null) {
                            intent.setType("*/*");
                        }
                        context.startActivity(Intent.createChooser(intent, "share_via"));
                        uris.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FragmentUi.showToast(R.string.no_file_selected, fragment);
                }
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClick(tvShare, new ShareClickHandler());
        TextView tvSave = ((FragmentMultiImageBinding) getBinding()).tvSave;
        Intrinsics.checkNotNullExpressionValue(tvSave, "binding.tvSave");
        final class SaveClickHandler extends Lambda implements Function1 {
            SaveClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object clicked) {
                Intrinsics.checkNotNullParameter((View) clicked, "it");
                MultiImageFragment fragment = MultiImageFragment.this;
                if (fragment.adapter.getSelectedItems().size() > 0) {
                    ArrayList<Image> selected = fragment.adapter.getSelectedItems();
                    String name = fragment.nameFile;
                    // Output goes under "Converted/ImageFiles" at the external storage root;
                    // makeFolder runs on that root before freeFile chooses the target folder from
                    // nameFile.
                    File root = new File(Environment.getExternalStorageDirectory(), "Converted/ImageFiles");
                    FolderHelper.makeFolder(root);
                    File folder = FolderHelper.freeFile(root, name, null, 12);
                    for (Image image : selected) {
                        // Copies are named from the image id, e.g. the third image in numeric
                        // order, id 2, becomes "2.png"; ids are distinct within the list, and
                        // copyTo with overwrite false throws if a target already exists.
                        String fileName = StringUtils.concat(new StringBuilder(), image.id, ".png");
                        File target = new File(folder, fileName);
                        // Unlike Share, a failed copy is not caught here, so it leaves the click
                        // handler.
                        FilesKt.copyTo(new File(image.url), target, false, 8192);
                    }
                    int flag = DocumentListFragment.DEFAULT_FLAG;
                    String path = folder.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "folder.path");
                    // The listing of the new folder is opened before this screen is popped, and
                    // the saved-file event fires after both.
                    FragmentNavigator.open(fragment, DocumentListFragment.Factory.newInstance(path, folder.getName()));
                    FragmentNavigator.popBack(fragment);
                    AppEvents.onFileSaved();
                } else {
                    FragmentUi.showToast(R.string.no_file_selected, fragment);
                }
                return Unit.INSTANCE;
            }
        }
        ViewUtils.setOnClick(tvSave, new SaveClickHandler());
        ((FragmentMultiImageBinding) getBinding()).tvSelectAll.setOnClickListener(new NextClickListener(5, this));
    }

    @Override
    public final void onDestroy() {
        File file = this.dirFile;
        if (file != null) {
            // dirFile must already be set by initArguments, or this throws. The directory is
            // removed together with the image files it contains, except on a configuration change,
            // where the recreated screen lists them again.
            if (!requireActivity().isChangingConfigurations()) {
                // Deletes the directory and everything under it.
                FilesKt.deleteRecursively(file);
            }
            // super.onDestroy runs after the delete, while requireActivity is still usable.
            super.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dirFile");
            throw null;
        }
    }

    @Override
    public final void initArguments(Bundle bundle) {
        Bundle imageArguments = getArguments();
        String imageDir = imageArguments != null ? imageArguments.getString("bundle_image_file") : null;
        // Both arguments are required; checkNotNull throws NullPointerException when either is
        // absent.
        Intrinsics.checkNotNull(imageDir);
        this.dirFile = new File(imageDir);
        Bundle nameArguments = getArguments();
        String fileName = nameArguments != null ? nameArguments.getString("bundle_name_file") : null;
        Intrinsics.checkNotNull(fileName);
        this.nameFile = fileName;
        FragmentMultiImageBinding binding = (FragmentMultiImageBinding) getBinding();
        String title = getString(R.string.select_file);
        binding.tvTitleScreen.setText(title);

        // uiMode masked with 0x30 keeps the night-mode bits, and 0x20 means night mode is on; e.g.
        // uiMode 0x21 masks to 0x20, so the dark main color is used.
        boolean darkMode = (getResources().getConfiguration().uiMode & 0x30) == 0x20;
        int mainColor;
        if (darkMode) {
            mainColor = (ContextCompat.getColor(requireActivity(), R.color.main_color_dark));
        } else {
            mainColor = (ContextCompat.getColor(requireActivity(), R.color.main_color));
        }
        ((FragmentMultiImageBinding) getBinding()).layoutTitle.setBackgroundColor(mainColor);

        this.adapter = new ColorItemAdapter(new ImageSelectedHandler(this));
        // listFiles returns null when dirFile is not a readable directory; the list then stays
        // empty.
        File[] listFiles = this.dirFile.listFiles();
        if (listFiles != null) {
            int index = 0;
            // Files come in numeric name order, e.g. "10.png", "2.png", "1.png" are listed as 1,
            // 2, 10 and receive ids 0, 1, 2.
            for (Object item : ArraysKt.sortedWith(listFiles, new FileNameComparator<>())) {
                int next = index + 1;
                // index can only turn negative after wrapping past Int.MAX_VALUE, which
                // throwIndexOverflow reports instead of creating a negative id.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String path = ((File) item).getPath();
                Intrinsics.checkNotNullExpressionValue(path, "file.path");
                this.imageList.add(new Image(index, path, null, null, 60));
                index = next;
            }
        }
        ColorItemAdapter colorItemAdapter = this.adapter;
        if (colorItemAdapter != null) {
            colorItemAdapter.setItems(this.imageList);
            ((FragmentMultiImageBinding) getBinding()).rcvFeature.setAdapter(this.adapter);
            // Sets the buttons and Select-all label from the selection the list starts with.
            updateButtonState();
            ColorItemAdapter actionAdapter = this.adapter;
            if (actionAdapter != null) {
                // Row selection goes through ImageToggleHandler, which calls back into
                // updateButtonState after each toggle.
                actionAdapter.bindAction = new ImageToggleHandler(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Save and Share are disabled and dimmed to 30% opacity while nothing is selected, and fully
     * shown otherwise; the Select-all label and the adapter's selectionEnabled then follow whether
     * every item is selected.
     */
    public final void updateButtonState() {
        ColorItemAdapter colorItemAdapter = this.adapter;
        if (colorItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        if (colorItemAdapter.getSelectedItems().size() == 0) {
            ((FragmentMultiImageBinding) getBinding()).tvSave.setEnabled(false);
            ((FragmentMultiImageBinding) getBinding()).tvShare.setEnabled(false);
            ((FragmentMultiImageBinding) getBinding()).tvSave.setAlpha(0.3f);
            ((FragmentMultiImageBinding) getBinding()).tvShare.setAlpha(0.3f);
        } else {
            ((FragmentMultiImageBinding) getBinding()).tvSave.setEnabled(true);
            ((FragmentMultiImageBinding) getBinding()).tvShare.setEnabled(true);
            ((FragmentMultiImageBinding) getBinding()).tvSave.setAlpha(1.0f);
            ((FragmentMultiImageBinding) getBinding()).tvShare.setAlpha(1.0f);
        }
        // true when every item is selected (or there are none)
        Iterable<Image> items = (Iterable) colorItemAdapter.dataList;
        boolean allSelected = true;
        // An empty collection skips the loop, so an empty directory shows both buttons disabled
        // while the label reads un_select_all.
        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            for (Image image : items) {
                if (!image.isSelect) {
                    allSelected = false;
                    break;
                }
            }
        }
        // The adapter keeps the all-selected result for later use.
        colorItemAdapter.selectionEnabled = allSelected;
        if (allSelected) {
            FragmentMultiImageBinding binding = (FragmentMultiImageBinding) getBinding();
            String label = getString(R.string.un_select_all);
            binding.tvSelectAll.setText(label);
        } else {
            ((FragmentMultiImageBinding) getBinding()).tvSelectAll.setText(getString(R.string.select_all));
        }
    }
}
