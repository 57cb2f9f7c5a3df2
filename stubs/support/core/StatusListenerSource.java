// Stand-in for the help-center SDK (not served): the provider of its status listener.
package support.core;

import javax.inject.Provider;

import zendesk.internal.StatusListener;

public interface StatusListenerSource extends Provider<StatusListener> {
}
