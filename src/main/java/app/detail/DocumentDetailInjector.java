package app.detail;

/**
 * Implemented by the generated component and called from BaseFragment.onAttach to inject
 * DocumentDetailFragment (sharedPref, nativeAdHelper).
 */
public interface DocumentDetailInjector {
    void injectDocumentDetailFragment(DocumentDetailFragment documentDetailFragment);
}
