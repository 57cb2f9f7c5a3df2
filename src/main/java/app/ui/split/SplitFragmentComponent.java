/*
 * Injection entry point that fills the split fragment's dependencies.
 */
package app.ui.split;

public interface SplitFragmentComponent {
   void injectSplitFragment(SplitFragment fragment);
}
