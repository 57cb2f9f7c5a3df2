// Stand-in for the help-center SDK (not served): a provider of Context.
package app.ui.split;

import javax.inject.Provider;

public interface ContextProvider extends Provider<android.content.Context> {
}
