// Stand-in for the help-center SDK (not served): a provider of ActivityComponentBuilder.
package app.ui.split;

import javax.inject.Provider;

public interface ComponentBuilderFactory extends Provider<ActivityComponentBuilder> {
}
