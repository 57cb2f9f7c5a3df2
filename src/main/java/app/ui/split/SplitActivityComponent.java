/*
 * Injection entry point that fills the split activity's dependencies.
 */
package app.ui.split;

import com.torvozo.ui.wellenia.page.tool.split.SplitActivity;

public interface SplitActivityComponent {
   void injectSplitActivity(SplitActivity activity);
}
