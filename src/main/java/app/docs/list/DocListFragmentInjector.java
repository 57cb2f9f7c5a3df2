package app.docs.list;

/**
 * Implemented by the generated component and called from AppSettings.onAttach to inject
 * DocListFragment (sharedPref, nativeAdHelper).
 */
public interface DocListFragmentInjector {
    void injectDocListFragment(DocListFragment docListFragment);
}
