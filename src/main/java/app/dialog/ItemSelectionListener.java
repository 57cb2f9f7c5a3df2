/*
 * Callback that receives the DiscountDialog a selection refers to.
 */
package app.dialog;

public interface ItemSelectionListener {
    void onSelected(DiscountDialog item);
}
