/*
 * Value object implementing HairAge that holds one refresh flag, so there are only two distinct
 * values. Equality compares the flag, and toString hands a prefix, a suffix and the flag to
 * BooleanHashHelper.wrap.
 */
package app.analytics2;

import text.BooleanHashHelper;

public final class UpdateRefresh implements HairAge {
    public final boolean isRefresh;

    public UpdateRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UpdateRefresh) && this.isRefresh == ((UpdateRefresh) obj).isRefresh;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isRefresh);
    }

    public String toString() {
        return BooleanHashHelper.wrap("UpdateRefresh(isRefresh=", ")", this.isRefresh);
    }
}
