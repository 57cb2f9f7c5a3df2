/*
 * Contract cast onto the generated component so that attaching triggers injection.
 */
package toolselect;

public interface InjectionCallback {
    void inject();
}
