/*
 * Bottom-sheet dialog that explains a permission step and reports the outcome to whoever hosts it.
 * createBinding inflates the layout and checks that every required child view exists;
 * setupListeners then wires the allow text and the close icon to click handlers that receive this
 * fragment. initArguments makes the sheet non-cancelable and fills the two instruction lines.
 * onAttach picks the result listener, trying the host context first and then the parent fragment.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BindingBottomSheet;
import app.binding.PermissionDialogBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;
import kotlin.jvm.internal.Intrinsics;
import ui.spinner.SpinnerClickHandler;

public final class PermissionDialogFragment extends BindingBottomSheet {
   public static final int ZERO_CODE = 0;
   /**
    * Receives the result; stays null if neither the host context nor the parent fragment
    * implements the interface.
    */
   public PermissionDialogFragment.PermissionResultListener listener;

   public PermissionDialogFragment() {
   }

   @Override
   public final Object createBinding() {
      // Inflated without a parent; the root is cast to ConstraintLayout when the binding is built.
      View view = this.getLayoutInflater().inflate(R.layout.bottom_dialog_permission, null, false);
      // viewId always holds the id being looked up, so the exception below names the first missing
      // view.
      int viewId = R.id.cslContent;
      // cslContent, textView2 and tv1 are only checked for presence; they are not kept in the
      // binding.
      if ((ConstraintLayout) ViewBindings.findChildViewById(view, viewId) != null) {
         viewId = R.id.ivClose;
         ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, viewId);
         if (ivClose != null) {
            viewId = R.id.textView2;
            if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
               viewId = R.id.tv1;
               if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                  viewId = R.id.tv2;
                  TextView tv2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                  if (tv2 != null) {
                     viewId = R.id.tv3;
                     TextView tv3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                     if (tv3 != null) {
                        viewId = R.id.tvAllow;
                        TextView tvAllow = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (tvAllow != null) {
                           return new PermissionDialogBinding((ConstraintLayout) view, ivClose, tv2, tv3, tvAllow);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup returns null; the message names that view's resource, e.g. a
      // missing tvAllow gives its resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
   }

   @Override
   public final void setupViews() {
   }

   @Override
   public final void setupListeners() {
      TextView tvAllow = ((PermissionDialogBinding) this.getBinding()).tvAllow;
      // The allow tap goes to a SpinnerClickHandler built with code 2 and this fragment.
      SpinnerClickHandler allowHandler = new SpinnerClickHandler(2, this);
      tvAllow.setOnClickListener(allowHandler);
      ImageView ivClose = ((PermissionDialogBinding) this.getBinding()).ivClose;
      // The close icon uses a ClickHandler2 built with code 1 and this fragment.
      ClickHandler2 closeHandler = new ClickHandler2(1, this);
      ivClose.setOnClickListener(closeHandler);
   }

   @Override
   public final void initArguments(Bundle bundle) {
      // Back presses and outside touches then do not dismiss the sheet, leaving the allow and
      // close controls as the way out.
      this.setCancelable(false);
      Dialog dialog = this.getDialog();
      // The dialog may not exist yet, so it is set non-cancelable only when present.
      if (dialog != null) {
         dialog.setCancelable(false);
      }

      // Android 11 (API 30) and later are branched separately from older versions.
      if (Build.VERSION.SDK_INT >= 30) {
         ((PermissionDialogBinding) this.getBinding()).tv2.setText(this.getString(R.string.tap_allow));
         ((PermissionDialogBinding) this.getBinding()).tv3.setText(this.getString(R.string.turn_on_manage));
      } else {
         ((PermissionDialogBinding) this.getBinding()).tv2.setText(this.getString(R.string.tap_allow));
         ((PermissionDialogBinding) this.getBinding()).tv3.setText(this.getString(R.string.turn_on_manage));
      }
   }

   @Override
   public final void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // A host activity that does not implement PermissionResultListener throws
      // ClassCastException, which is caught to try the parent fragment.
      try {
         this.listener = (PermissionDialogFragment.PermissionResultListener) context;
      } catch (Exception e) {
         try {
            // requireParentFragment throws when there is no parent fragment, and the cast throws
            // when the parent does not implement the interface; both land in the catch below.
            this.listener = (PermissionDialogFragment.PermissionResultListener) this.requireParentFragment();
         } catch (Exception e1) {
            // The failure is only printed; attaching continues with listener not set.
            e1.printStackTrace();
         }
      }
   }

   /**
    * Callback for the permission outcome, implemented by the host activity or the parent fragment.
    */
   public interface PermissionResultListener {
      void onPermissionResult(boolean granted);
   }
}
