/*
 * One shared xd.b_2 implementation adding no members of its own.
 */
package collections;

public final class DefaultCachePolicy implements xd.b_2 {
    public static final DefaultCachePolicy INSTANCE = new DefaultCachePolicy();
}
