/*
 * Contract for anything that can be closed through a dismiss call.
 */
package app.dialog;

public interface Dismissible {

    public void dismiss();
}
