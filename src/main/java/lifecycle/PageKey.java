/*
 * Key that wraps an int code; equality compares the codes, and hashing combines the code with a
 * false flag and two nulls.
 */
package lifecycle;

import java.util.Arrays;

import util.EqualityUtils;

public final class PageKey {
    public final int code;

    public PageKey(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof PageKey) {
                PageKey pageKey = (PageKey) obj;
                if (this.code == pageKey.code && EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The three elements after the code are constants, so keys with equal codes always hash
        // the same.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.code), Boolean.valueOf(false), null, null});
    }
}
