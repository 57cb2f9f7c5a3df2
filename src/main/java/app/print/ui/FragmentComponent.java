/*
 * Declares one no-argument inject() call, which HiltViewBindingFragment invokes once on attach.
 */
package app.print.ui;

public interface FragmentComponent {
    void inject();
}
