/*
 * Contract the generated component is cast to, so that attaching runs injectFragment.
 */
package toolselect;

public interface InjectionCallbackAlt {
    void injectFragment();
}
