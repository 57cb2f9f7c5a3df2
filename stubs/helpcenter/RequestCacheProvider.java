// Stand-in for the help-center SDK (not served): the provider of the request cache.
package helpcenter;

import javax.inject.Provider;

public interface RequestCacheProvider extends Provider<cache.RequestCache> {
}
