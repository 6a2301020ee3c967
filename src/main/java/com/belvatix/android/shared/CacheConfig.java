/*
 * Cache timing defaults: max age and retry delay in milliseconds, and TTL in seconds.
 */
package com.belvatix.android.shared;

public class CacheConfig {
    public long cacheMaxAge = 1000 * 60 * 60 * 2; // 2 hours
    public long retryDelay = 1000 * 60 * 10; // 10 minutes
    public int ttlSeconds = 60 * 60 * 24; // 1 day
}
