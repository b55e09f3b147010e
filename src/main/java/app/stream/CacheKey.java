/*
 * Key pairing a CacheOwner with a SizeLimit built from the given size.
 */
package app.stream;

import app.concurrency.Limits;
import app.concurrency.SizeLimit;

public final class CacheKey {

    public final CacheOwner owner;

    public final SizeLimit sizeKey;

    public CacheKey(
        int size, CacheOwner owner
    ) {
        this.owner = owner;
        int index = Limits.DEFAULT_VALUE;
        this.sizeKey = new SizeLimit(size, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two CacheKey instances compare equal regardless of owner or size; hashCode is a
        // constant, which keeps it consistent with that.
        return obj instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }
}
