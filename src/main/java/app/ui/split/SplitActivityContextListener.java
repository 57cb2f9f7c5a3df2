/*
 * Injects the split activity once its context is available. The injected flag is set first, so
 * later context callbacks skip injection; the generated component is cast to
 * SplitActivityComponent.
 */
package app.ui.split;

import android.content.Context;

import com.torvozo.ui.wellenia.page.tool.split.SplitActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplitActivityContextListener implements OnContextAvailableListener {
   @Override
   public final void onContextAvailable(Context context) {
      if (!this.activity.injected) {
         this.activity.injected = true;
         ((SplitActivityComponent)this.activity.generatedComponent()).injectSplitActivity((SplitActivity)this.activity);
      }

   }

   public final HiltSplitActivity activity;

   public SplitActivityContextListener(HiltSplitActivity activity) {
      this.activity = activity;
   }
}
