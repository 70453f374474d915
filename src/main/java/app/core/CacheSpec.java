/*
 * Holds one cache entry's key, name, offset and length, its creation, last-access and expiry
 * times, and its optional size, age and count limits and enabled flag, all in final fields; each
 * with- method builds a new instance through the full constructor and changes only the fields it
 * names.
 */
package app.core;

import androidx.appcompat.R;

final class CacheSpec {

    final String key;
    final String name;
    final long offset;
    final long length;
    final long createdAt;
    final long lastAccess;
    final long expiresAt;
    final Long sizeLimit;
    final Long ageLimit;
    final Long countLimit;
    final Boolean enabled;

    /**
     * Fills createdAt with 0, which meets the non-negative check in the full constructor.
     */
    CacheSpec(String key, String name, long offset, long length, long lastAccess, long expiresAt,
            Long sizeLimit, Long ageLimit, Long countLimit, Boolean enabled) {
        this(key, name, offset, length, 0, lastAccess, expiresAt, sizeLimit, ageLimit, countLimit,
                enabled);
    }

    /**
     * The first argument is stored as key and the second as name, so callers that pass (key, name)
     * in that order, as the other constructor and the copy methods do, keep both fields as they
     * were.
     */
    CacheSpec(String name, String key, long offset, long length, long createdAt, long lastAccess,
              long expiresAt, Long sizeLimit, Long ageLimit, Long countLimit, Boolean enabled) {
        R.e.MediaBrowserCompat$CustomActionResultReceiver(name);
        R.e.MediaBrowserCompat$CustomActionResultReceiver(key);
        R.e.RemoteActionCompatParcelizer(offset >= 0);
        R.e.RemoteActionCompatParcelizer(length >= 0);
        R.e.RemoteActionCompatParcelizer(createdAt >= 0);
        R.e.RemoteActionCompatParcelizer(expiresAt >= 0);

        this.key = name;
        this.name = key;
        this.offset = offset;
        this.length = length;
        this.createdAt = createdAt;
        this.lastAccess = lastAccess;
        this.expiresAt = expiresAt;
        this.sizeLimit = sizeLimit;
        this.ageLimit = ageLimit;
        this.countLimit = countLimit;
        this.enabled = enabled;
    }

    final CacheSpec withLastAccess(long lastAccess) {
        return new CacheSpec(key, name, offset, length, createdAt, lastAccess, expiresAt,
                sizeLimit, ageLimit, countLimit, enabled);
    }

    final CacheSpec withExpiryAndSize(long expiresAt, long sizeLimit) {
        return new CacheSpec(key, name, offset, length, createdAt,
                lastAccess, expiresAt, sizeLimit, ageLimit, countLimit, enabled);
    }

    final CacheSpec withLimits(Long ageLimit, Long countLimit, Boolean enabled) {
        // Only TRUE survives here: false and null both become null, so withLimits(a, c, false)
        // stores a null enabled value.
        Boolean isEnabled = enabled != null && !enabled ? null : enabled;
        return new CacheSpec(key, name, offset, length, createdAt,
                lastAccess, expiresAt, sizeLimit, ageLimit, countLimit, isEnabled);
    }
}
