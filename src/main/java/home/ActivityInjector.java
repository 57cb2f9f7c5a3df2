/*
 * Lets the generated component inject dependencies into a HomeFragment.
 */
package home;

public interface ActivityInjector {
    public void inject(HomeFragment homeFragment);
}
