/*
 * Shows details for one document. IntentHelper.createIntent stores a DocFile under "arg_doc_file",
 * and initArguments reads it back to fill the name, size, extension, path and date fields from the
 * file on disk. createBinding inflates the information layout and checks every required child view
 * before wrapping them in the binding that the other methods reach through getBinding. The back
 * button closes the screen through FinishOnClick. The toolbar, back icon and root are styled
 * through ViewUtils.applyRootStyle.
 */
package com.torvozo.ui.home.page.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.base.BaseBindingActivity;

import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

import app.binding.ActivityInformationBinding;

import extensions.ViewUtils;

import util.DateFormatter;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.DocFile;

public final class InformationActivity extends BaseBindingActivity<ActivityInformationBinding> {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final ActivityInformationBinding createBinding() {
        // The layout is inflated without a parent, and its root is cast to ConstraintLayout when
        // the binding is built, so the layout's root must be one.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_file_information, null, false);
        // i2 always holds the id being looked up, so a null lookup leaves that id for the
        // exception below. For example, if btn_back through tev_modified are found but tev_name is
        // not, i2 is R.id.tev_name and the message carries its resource name.
        int i2 = R.id.btn_back;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i2);
        if (frameLayout != null) {
            i2 = R.id.img_type;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(inflate, i2);
            if (roundedImageView != null) {
                i2 = R.id.ivBack;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i2);
                if (appCompatImageView != null) {
                    i2 = R.id.tev_created;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView != null) {
                        i2 = R.id.tev_extension;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                        if (textView2 != null) {
                            i2 = R.id.tev_modified;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                            if (textView3 != null) {
                                i2 = R.id.tev_name;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                if (textView4 != null) {
                                    i2 = R.id.tev_path;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                    if (textView5 != null) {
                                        i2 = R.id.tev_size;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                                        if (textView6 != null) {
                                            i2 = R.id.toolbar;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i2);
                                            if (constraintLayout != null) {
                                                return new ActivityInformationBinding((ConstraintLayout) inflate, frameLayout, roundedImageView, appCompatImageView, textView, textView2, textView3, textView4, textView5, textView6, constraintLayout);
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
        // Reached only when a required child is missing, so a half-filled binding is never
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void setupListeners() {
        FrameLayout btnBack = ((ActivityInformationBinding) getBinding()).btnBack;
        // The handler is a one-argument Kotlin function rather than a View.OnClickListener, and it
        // ignores the clicked view it receives.
        ViewUtils.setOnClick(btnBack, new FinishOnClick());
    }

    @Override
    public final void initArguments(Bundle bundle) {
        // The extra must be present: checkNotNull throws when the activity was started without
        // "arg_doc_file", so start it with IntentHelper.createIntent, which sets that key.
        Parcelable parcelableExtra = getIntent().getParcelableExtra("arg_doc_file");
        Intrinsics.checkNotNull(parcelableExtra);
        DocFile docFile = (DocFile) parcelableExtra;
        // Size, extension and dates are read from the file at docFile.path, not from the DocFile.
        // For a path that no longer exists, File.length and File.lastModified return 0, so the
        // screen shows a zero size and the date formatted from 0.
        File file = new File(docFile.path);
        Number number = docFile.iconSource;
        // With no icon resource, the image view keeps what the layout gives it.
        if (number != null) {
            ((ActivityInformationBinding) getBinding()).imgType.setImageResource(number.intValue());
        }
        ((ActivityInformationBinding) getBinding()).tevName.setText(docFile.fileName);
        ((ActivityInformationBinding) getBinding()).tevSize.setText(Formatter.formatFileSize(this, file.length()));
        ((ActivityInformationBinding) getBinding()).tevExtension.setText(FilesKt.getExtension(file));
        ((ActivityInformationBinding) getBinding()).tevPath.setText(file.getPath());
        ((ActivityInformationBinding) getBinding()).tevCreated.setText(DateFormatter.formatDate(file.lastModified()));
        ((ActivityInformationBinding) getBinding()).tevModified.setText(DateFormatter.formatDate(file.lastModified()));

        // The last argument is the mask of parameters left at their defaults
        ConstraintLayout toolbar = ((ActivityInformationBinding) getBinding()).toolbar;
        // Only the toolbar passes a color resource; the back icon and root pass 0 for both values
        // and differ from it only in the mask.
        ViewUtils.applyRootStyle(toolbar, R.color.primary10, 0, 6);

        AppCompatImageView ivBack = ((ActivityInformationBinding) getBinding()).ivBack;
        ViewUtils.applyRootStyle(ivBack, 0, 0, 7);

        ConstraintLayout root = ((ActivityInformationBinding) getBinding()).root;
        ViewUtils.applyRootStyle(root, 0, 0, 3);
    }

    /**
     * Nothing to set up here; every view is filled from the intent in initArguments.
     */
    @Override
    public final void setupViews() {

    }


    public static final class IntentHelper {

        /**
         * Builds the intent that initArguments expects, with the DocFile stored as a Parcelable
         * under "arg_doc_file".
         */
        public static Intent createIntent(FragmentActivity context, DocFile docFile) {
            Intent intent = new Intent(context, InformationActivity.class);
            intent.putExtra("arg_doc_file", docFile);
            return intent;

        }
    }

    /**
     * Kotlin function of arity 1 (the 1 given to Lambda) used as the back button's click handler.
     * invoke ignores its argument, finishes the enclosing activity and returns Unit, because a
     * Kotlin function must return a value.
     */
    private final class FinishOnClick extends Lambda implements Function1 {
        FinishOnClick() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            InformationActivity.this.finish();
            return Unit.INSTANCE;
        }
    }

}
