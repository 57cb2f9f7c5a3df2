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

import com.google.android.gms.internal.ads.d_2;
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

/**
 * Shows a compression result: old and new names, sizes in Mb and the percent saved; initArguments
 * already writes into the binding, so it must exist first.
 */
public final class CompressLoadingFragment extends BindingDialogFragment {
    public static final int DEFAULT_CODE = 0;
    public CompressListener compressListener;
    public Float compressedSize;
    public DocFile docFileOrigin;
    public File fileFromUri;
    public Uri fileUri;
    public float originalSize;

    /**
     * Declares no methods; onAttach checks only whether the context or g0() implements it.
     */
    public interface CompressListener {
    }

    @Override
    public void initArguments(Bundle bundle) {
        // Reads "uri_new_file", "size_file_origin", "size_file_compressed" and "file_origin" from
        // this.f; fileUri must be set first because fileFromUri is built from its path.
        Uri uri;
        Bundle bundle2 = this.f;
        Uri uri2 = null;
        if (bundle2 != null) {
            uri = (Uri) bundle2.getParcelable("uri_new_file");
        } else {
            uri = null;
        }
        Intrinsics.c(uri);
        this.fileUri = uri;
        Bundle bundle3 = this.f;
        Float f2 = null;
        if (bundle3 != null) {
            // Bundle.getFloat returns 0 for a missing key, so an absent "size_file_origin" becomes
            // 0 rather than failing.
            f2 = Float.valueOf(bundle3.getFloat("size_file_origin"));
        }
        Intrinsics.c(f2);
        this.originalSize = f2.floatValue();
        Bundle bundle4 = this.f;
        // compressedSize is null only when this.f is null; with a bundle present, a missing key
        // also reads as 0.
        this.compressedSize = bundle4 != null ? Float.valueOf(bundle4.getFloat("size_file_compressed")) : null;
        Bundle bundle5 = this.f;
        DocFile docFile = bundle5 != null ? (DocFile) bundle5.getParcelable("file_origin") : null;
        Intrinsics.c(docFile);
        this.docFileOrigin = docFile;
        Uri uri3 = this.fileUri;
        if (uri3 != null) {
            uri2 = uri3;
        } else {
            Intrinsics.k("uri");
            throw null;
        }
        // Only the path part of the Uri is kept, so fileFromUri's name is the last path segment,
        // which name2 shows.
        String path = uri2.getPath();
        Intrinsics.c(path);
        this.fileFromUri = new File(path);
        // Sizes are taken as already in megabytes; the suffix is appended, not computed.
        String originalText = qj.j_2.J(String.valueOf(this.originalSize)).concat(" Mb");
        ((CompressLoadingBinding) getBinding()).size1.setText(originalText);
        TextView textView2 = ((CompressLoadingBinding) getBinding()).name2;
        File file = this.fileFromUri;
        String fileName = null;
        if (file != null) {
            fileName = file.getName();
        } else {
            Intrinsics.k("fileFromUri");
            throw null;
        }
        textView2.setText(fileName);
        // String.valueOf on a null Float yields the text "null", which then goes to qj.j_2.J like
        // the original size.
        String compressedText = qj.j_2.J(String.valueOf(this.compressedSize)).concat(" Mb");
        ((CompressLoadingBinding) getBinding()).size2.setText(compressedText);
        StringBuilder sb3 = new StringBuilder();
        float hundred = (float) 100;
        Float compressed = this.compressedSize;
        Intrinsics.c(compressed);
        // The percent saved is truncated toward zero. Original 10 and compressed 4 give 100 - 40 =
        // 60, shown as "60 %". A compressed size above the original gives a negative figure: 12 of
        // 10 gives -20.
        String percentText = b5.l.e(sb3, (int) (hundred - ((compressed.floatValue() / this.originalSize) * hundred)), " %");
        ((CompressLoadingBinding) getBinding()).tvPercentCompress.setText(percentText);
        TextView textView5 = ((CompressLoadingBinding) getBinding()).name1;
        DocFile docFile2 = this.docFileOrigin;
        if (docFile2 != null) {
            textView5.setText(docFile2.fileName);
        } else {
            Intrinsics.k("docFileOrigin");
            throw null;
        }
    }

    @Override 
    public Object createBinding() {
        // viewId tracks the lookup in progress, so the exception names the first missing view.
        View view = t().inflate(R.layout.fragment_loading_compress, null, false);
        int viewId = R.id.btnViewFile;
        ShadowLayout shadowLayout = (ShadowLayout) d_2.o(R.id.btnViewFile, view);
        if (shadowLayout != null) {
            viewId = R.id.cslCompress;
            if (((ConstraintLayout) d_2.o(R.id.cslCompress, view)) != null) {
                viewId = R.id.cslFail;
                if (((ConstraintLayout) d_2.o(R.id.cslFail, view)) != null) {
                    viewId = R.id.cslGroupLoad;
                    if (((ConstraintLayout) d_2.o(R.id.cslGroupLoad, view)) != null) {
                        viewId = R.id.guideline6;
                        if (((Guideline) d_2.o(R.id.guideline6, view)) != null) {
                            viewId = R.id.imageView3;
                            if (((ImageView) d_2.o(R.id.imageView3, view)) != null) {
                                viewId = R.id.ivFail;
                                if (((ImageView) d_2.o(R.id.ivFail, view)) != null) {
                                    viewId = R.id.ivPdfNew;
                                    if (((RoundedImageView) d_2.o(R.id.ivPdfNew, view)) != null) {
                                        viewId = R.id.ivPdfOld;
                                        if (((RoundedImageView) d_2.o(R.id.ivPdfOld, view)) != null) {
                                            viewId = R.id.linearLayout;
                                            if (((LinearLayout) d_2.o(R.id.linearLayout, view)) != null) {
                                                viewId = R.id.linearLayout2;
                                                if (((LinearLayout) d_2.o(R.id.linearLayout2, view)) != null) {
                                                    viewId = R.id.name1;
                                                    TextView textView = (TextView) d_2.o(R.id.name1, view);
                                                    if (textView != null) {
                                                        viewId = R.id.name2;
                                                        TextView textView2 = (TextView) d_2.o(R.id.name2, view);
                                                        if (textView2 != null) {
                                                            viewId = R.id.size1;
                                                            TextView textView3 = (TextView) d_2.o(R.id.size1, view);
                                                            if (textView3 != null) {
                                                                viewId = R.id.size2;
                                                                TextView textView4 = (TextView) d_2.o(R.id.size2, view);
                                                                if (textView4 != null) {
                                                                    viewId = R.id.tvCancel;
                                                                    TextView textView5 = (TextView) d_2.o(R.id.tvCancel, view);
                                                                    if (textView5 != null) {
                                                                        viewId = R.id.tvPercentCompress;
                                                                        TextView textView6 = (TextView) d_2.o(R.id.tvPercentCompress, view);
                                                                        if (textView6 != null) {
                                                                            viewId = R.id.tvUpgrade;
                                                                            if (((TextView) d_2.o(R.id.tvUpgrade, view)) != null) {
                                                                                viewId = R.id.view2;
                                                                                View view2 = d_2.o(R.id.view2, view);
                                                                                if (view2 != null) {
                                                                                    // Many ids above are only checked for presence;
                                                                                    // removing any of them from the layout makes this
                                                                                    // throw even though the binding never holds it. The
                                                                                    // root must also be a FrameLayout.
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
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override 
    public void setupViews() {
    }

    @Override 
    public void setupListeners() {
        ((CompressLoadingBinding) getBinding()).tvCancel.setOnClickListener(new DialogActionClickListener(0, this));
        ShadowLayout shadowLayout = ((CompressLoadingBinding) getBinding()).btnViewFile;
        Intrinsics.e(shadowLayout, "binding.btnViewFile");
        ViewUtils.setOnClick(shadowLayout, new ViewFileClickAction());
    }

    public final class ViewFileClickAction extends Lambda implements Function1 {
        public ViewFileClickAction() {
            super(1);
            
        }

        @Override 
        public Object invoke(Object obj) {
            Intrinsics.f((View) obj, "it");
            CompressLoadingFragment compressLoadingFragment = CompressLoadingFragment.this;
            compressLoadingFragment.m0(false, false);
            Iterator<DocType> it = FileTypeCatalog.allTypes.iterator();
            while (it.hasNext()) {
                ArrayList<String> arrayList = it.next().extensionFile;
                // fileFromUri is required on every pass; while FileTypeCatalog.allTypes has
                // entries, a null field throws before the file is opened.
                File file = compressLoadingFragment.fileFromUri;
                File file2 = null;
                if (file != null) {
                    file2 = file;
                } else {
                    Intrinsics.k("fileFromUri");
                    throw null;
                }
                arrayList.contains(hj.b_2.B(file2));
            }
            androidx.fragment.app.s_2 activity = compressLoadingFragment.e0();
            // fileUri is required; if initArguments never set it, throw null raises
            // NullPointerException before openFile.
            Uri uri = compressLoadingFragment.fileUri;
            if (uri == null) {
                Intrinsics.k("uri");
                throw null;
            }
            DialogHelper.openFile(activity, uri, false, true, null, false, 54);
            return Unit.INSTANCE;
        }
    }

    @Override 
    public void onAttach(Context context) {
        Intrinsics.f(context, "context");
        super.onAttach(context);
        try {
            // instanceof avoids ClassCastException. The context wins, and g0() is consulted only
            // otherwise; a null or non-matching result leaves compressListener unchanged.
            if (context instanceof CompressListener) {
                this.compressListener = (CompressListener) context;
                return;
            }
            Fragment fragment = g0();
            if (fragment instanceof CompressListener) {
                this.compressListener = (CompressListener) fragment;
            }
        } catch (Exception unused) {
        }
    }
}
