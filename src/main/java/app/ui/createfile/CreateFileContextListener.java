/*
 * Runs member injection once the activity's context is available. The injected flag is set before
 * the call, so repeated context callbacks inject only once, through the generated component cast
 * to CreateFileComponent.
 */
package app.ui.createfile;

import android.content.Context;

import com.torvozo.ui.handlefile.create.CreateFileActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CreateFileContextListener implements OnContextAvailableListener {
   @Override
   public final void onContextAvailable(Context context) {
      if (!this.activity.injected) {
         this.activity.injected = true;
         ((CreateFileComponent)this.activity.generatedComponent()).injectCreateFileActivity((CreateFileActivity)this.activity);
      }
   }

   public final HiltCreateFileActivity activity;

   public CreateFileContextListener(HiltCreateFileActivity activity) {
      this.activity = activity;
   }
}
