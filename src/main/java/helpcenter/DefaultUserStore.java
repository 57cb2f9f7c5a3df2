/*
 * User store with no members beyond UserStore; HelpCenterConfig.Builder uses it as its default.
 */
package helpcenter;

public final class DefaultUserStore implements UserStore
{
}
