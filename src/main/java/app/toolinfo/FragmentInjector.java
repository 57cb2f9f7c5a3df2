/*
 * Component view used to member-inject a ToolInfoFragment from its Hilt base fragment.
 */
package app.toolinfo;

public interface FragmentInjector {
    void inject(ToolInfoFragment toolInfoFragment);
}
