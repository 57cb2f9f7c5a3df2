/*
 * Global mutable static settings: three timeouts, a last-update time and a cache expiry in
 * milliseconds, plus retry and prefetch switches.
 */
package app.config;

public final class TimeoutConfig {

    public static long defaultTimeoutMillis = 30_000L;

    public static long longTimeoutMillis = 120_000L;

    public static long lastUpdateMillis = 0L;

    public static boolean retryEnabled = true;

    public static long cacheExpiryMillis = 60L * 60L * 1000L; // 1 hour

    public static long midTimeoutMillis = 150_000L;

    public static boolean prefetchEnabled = true;
}
