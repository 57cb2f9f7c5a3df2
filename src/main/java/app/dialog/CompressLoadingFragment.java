/*
 * Shows the result of a compression: it reads the new file's Uri, the original and compressed
 * sizes and the source DocFile from the fragment arguments. From these it fills the two name
 * labels, the two size labels and a saved-percentage label. createBinding inflates
 * fragment_loading_compress and stops at the first missing view, naming it in the exception.
 * setupListeners wires Cancel to a plain dismiss, and wires the view-file button to a dismiss
 * followed by opening the new file's Uri. initArguments sets the Uri, file and origin fields, and
 * the click handler reads them afterwards. onAttach picks up a CompressListener from the host when
 * one exists.
 */
package app.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;
import com.torvozo.pdfreader.pdfviewer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.base.BindingDialogFragment;
import app.binding.CompressLoadingBinding;
import app.docfile.FileTypeCatalog;
import extensions.DialogHelper;
import extensions.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.DocFile;
import model.DocType;

public final class CompressLoadingFragment extends BindingDialogFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set only by onAttach, from the host Activity or from the parent fragment; stays null when
     * neither implements CompressListener.
     */
    public CompressListener compressListener;
    /**
     * Size shown in size2, with " Mb" appended; boxed, so it can be null when there are no
     * arguments.
     */
    public Float compressedSize;
    /**
     * Source document whose fileName fills name1; reading it before initArguments sets it throws
     * UninitializedPropertyAccessException.
     */
    public DocFile docFileOrigin;
    /**
     * File built from fileUri's path; its name fills name2, and the view-file click reads it
     * again.
     */
    public File fileFromUri;
    /**
     * Uri of the new file; the view-file click passes it to DialogHelper.openFile.
     */
    public Uri fileUri;
    /**
     * Original size shown in size1, and the divisor for the saved percentage.
     */
    public float originalSize;

    /**
     * Declares no methods; onAttach checks only whether the context or the parent fragment implements it.
     */
    public interface CompressListener {
    }

    @Override
    public void initArguments(Bundle bundle) {
        // Reads "uri_new_file", "size_file_origin", "size_file_compressed" and "file_origin" from
        // getArguments(); fileUri must be set first because fileFromUri is built from its path.
        Uri uri;
        Bundle bundle2 = this.getArguments();
        Uri uri2 = null;
        if (bundle2 != null) {
            uri = (Uri) bundle2.getParcelable("uri_new_file");
        } else {
            uri = null;
        }
        // A missing bundle or a missing "uri_new_file" fails here with a NullPointerException, so
        // the later reads can assume the arguments exist.
        Intrinsics.checkNotNull(uri);
        this.fileUri = uri;
        Bundle bundle3 = this.getArguments();
        Float f2 = null;
        if (bundle3 != null) {
            f2 = Float.valueOf(bundle3.getFloat("size_file_origin"));
        }
        // f2 is null only without a bundle. A bundle that lacks "size_file_origin" gives 0 instead
        // of failing.
        Intrinsics.checkNotNull(f2);
        this.originalSize = f2.floatValue();
        Bundle bundle4 = this.getArguments();
        // compressedSize is null only when getArguments() is null; with a bundle present, a missing key
        // also reads as 0.
        this.compressedSize = bundle4 != null ? Float.valueOf(bundle4.getFloat("size_file_compressed")) : null;
        Bundle bundle5 = this.getArguments();
        DocFile docFile = bundle5 != null ? (DocFile) bundle5.getParcelable("file_origin") : null;
        Intrinsics.checkNotNull(docFile);
        this.docFileOrigin = docFile;
        Uri uri3 = this.fileUri;
        if (uri3 != null) {
            uri2 = uri3;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
            throw null;
        }
        // Uri.getPath() can return null, and the next check turns that into a
        // NullPointerException.
        String path = uri2.getPath();
        Intrinsics.checkNotNull(path);
        this.fileFromUri = new File(path);
        // String.valueOf keeps Float's own formatting with no rounding, so 2.5f shows as "2.5 Mb",
        // 3f as "3.0 Mb" and 1.2345f with all its digits.
        String originalText = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(this.originalSize)).toString().concat(" Mb");
        ((CompressLoadingBinding) getBinding()).size1.setText(originalText);
        TextView textView2 = ((CompressLoadingBinding) getBinding()).name2;
        File file = this.fileFromUri;
        String fileName = null;
        if (file != null) {
            fileName = file.getName();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fileFromUri");
            throw null;
        }
        textView2.setText(fileName);
        // Same formatting as size1. compressedSize is non-null here, because a null bundle already
        // failed at the uri check.
        String compressedText = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(this.compressedSize)).toString().concat(" Mb");
        ((CompressLoadingBinding) getBinding()).size2.setText(compressedText);
        StringBuilder sb3 = new StringBuilder();
        float hundred = (float) 100;
        Float compressed = this.compressedSize;
        Intrinsics.checkNotNull(compressed);
        // The saved share is 100 minus compressed/original as a percent, truncated toward zero by
        // the int cast. Sizes 4.0 and 3.0 give 100 - 75 = 25, shown with " %". Sizes 3.0 and 2.0
        // give 33.33, shown as 33. A compressed size larger than the original gives a negative
        // value: 2.0 and 3.0 give -50. With originalSize 0, the float division yields Infinity or
        // NaN rather than throwing.
        String percentText = util.StringUtils.concat(sb3, (int) (hundred - ((compressed.floatValue() / this.originalSize) * hundred)), " %");
        ((CompressLoadingBinding) getBinding()).tvPercentCompress.setText(percentText);
        TextView textView5 = ((CompressLoadingBinding) getBinding()).name1;
        DocFile docFile2 = this.docFileOrigin;
        if (docFile2 != null) {
            textView5.setText(docFile2.fileName);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("docFileOrigin");
            throw null;
        }
    }

    @Override 
    public Object createBinding() {
        // Inflated with no parent and attachToRoot false; the root is cast to FrameLayout when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.fragment_loading_compress, null, false);
        // viewId holds the id of the lookup in progress at each step, so when a lookup returns
        // null, the exception below names exactly that view.
        int viewId = R.id.btnViewFile;
        ShadowLayout shadowLayout = (ShadowLayout) ViewBindings.findChildViewById(view, R.id.btnViewFile);
        if (shadowLayout != null) {
            viewId = R.id.cslCompress;
            // Views that are only compared with null, such as cslCompress, the guideline and the
            // images, must exist in the layout but are not kept in the binding.
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslCompress)) != null) {
                viewId = R.id.cslFail;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslFail)) != null) {
                    viewId = R.id.cslGroupLoad;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cslGroupLoad)) != null) {
                        viewId = R.id.guideline6;
                        if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline6)) != null) {
                            viewId = R.id.imageView3;
                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView3)) != null) {
                                viewId = R.id.ivFail;
                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivFail)) != null) {
                                    viewId = R.id.ivPdfNew;
                                    if (((RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivPdfNew)) != null) {
                                        viewId = R.id.ivPdfOld;
                                        if (((RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivPdfOld)) != null) {
                                            viewId = R.id.linearLayout;
                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout)) != null) {
                                                viewId = R.id.linearLayout2;
                                                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2)) != null) {
                                                    viewId = R.id.name1;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name1);
                                                    if (textView != null) {
                                                        viewId = R.id.name2;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.name2);
                                                        if (textView2 != null) {
                                                            viewId = R.id.size1;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.size1);
                                                            if (textView3 != null) {
                                                                viewId = R.id.size2;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.size2);
                                                                if (textView4 != null) {
                                                                    viewId = R.id.tvCancel;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                                                                    if (textView5 != null) {
                                                                        viewId = R.id.tvPercentCompress;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPercentCompress);
                                                                        if (textView6 != null) {
                                                                            viewId = R.id.tvUpgrade;
                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvUpgrade)) != null) {
                                                                                viewId = R.id.view2;
                                                                                View view2 = ViewBindings.findChildViewById(view, R.id.view2);
                                                                                if (view2 != null) {
                                                                                    // The root, btnViewFile, the four name and size
                                                                                    // labels, tvCancel, tvPercentCompress and view2 are
                                                                                    // the views passed to the binding.
                                                                                    return new CompressLoadingBinding((FrameLayout) view, shadowLayout, textView, textView2, textView3, textView4, textView5, textView6, view2);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing to prepare here; initArguments sets all the displayed text.
     */
    @Override 
    public void setupViews() {
    }

    /**
     * Cancel goes through DialogActionClickListener with action 0, which only dismisses. The
     * view-file button uses ViewFileClickAction through ViewUtils.setOnClick.
     */
    @Override 
    public void setupListeners() {
        ((CompressLoadingBinding) getBinding()).tvCancel.setOnClickListener(new DialogActionClickListener(0, this));
        ShadowLayout shadowLayout = ((CompressLoadingBinding) getBinding()).btnViewFile;
        Intrinsics.checkNotNullExpressionValue(shadowLayout, "binding.btnViewFile");
        ViewUtils.setOnClick(shadowLayout, new ViewFileClickAction());
    }

    /**
     * Click handler for btnViewFile in Kotlin one-argument function form; invoke receives the
     * clicked View and returns Unit.
     */
    public final class ViewFileClickAction extends Lambda implements Function1 {
        public ViewFileClickAction() {
            super(1);
            
        }

        @Override 
        public Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            CompressLoadingFragment compressLoadingFragment = CompressLoadingFragment.this;
            // Dismissing comes first, so the dialog is already closing before the file lookup and
            // openFile run.
            compressLoadingFragment.dismiss();
            Iterator<DocType> it = FileTypeCatalog.allTypes.iterator();
            while (it.hasNext()) {
                ArrayList<String> arrayList = it.next().extensionFile;
                File file = compressLoadingFragment.fileFromUri;
                File file2 = null;
                if (file != null) {
                    file2 = file;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("fileFromUri");
                    throw null;
                }
                arrayList.contains(kotlin.io.FilesKt.getExtension(file2));
            }
            // requireActivity throws IllegalStateException if the fragment has no activity at this
            // point.
            androidx.fragment.app.FragmentActivity activity = compressLoadingFragment.requireActivity();
            Uri uri = compressLoadingFragment.fileUri;
            if (uri == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uri");
                throw null;
            }
            // Opens the new file's Uri, not the original DocFile; every click passes the same
            // fixed remaining arguments.
            DialogHelper.openFile(activity, uri, false, true, null, false, 54);
            return Unit.INSTANCE;
        }
    }

    @Override 
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // instanceof avoids ClassCastException. The context wins, and the parent fragment is consulted only
            // otherwise; a null or non-matching result leaves compressListener unchanged.
            if (context instanceof CompressListener) {
                this.compressListener = (CompressListener) context;
                return;
            }
            // requireParentFragment throws IllegalStateException when the fragment has no parent
            // fragment. The empty catch swallows that, leaving compressListener unchanged.
            Fragment fragment = requireParentFragment();
            if (fragment instanceof CompressListener) {
                this.compressListener = (CompressListener) fragment;
            }
        } catch (Exception unused) {
        }
    }
}
