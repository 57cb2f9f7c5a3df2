// Stand-in for the help-center SDK (not served): a provider of ExecutorService.
package app.ui.split;

import javax.inject.Provider;

public interface ExecutorServiceFactory extends Provider<java.util.concurrent.ExecutorService> {
}
