/*
 * A HairAge value that wraps one refresh flag and compares and hashes by it.
 */
package app.topic2;

import app.hash.BooleanHashHelper;

public final class UpdateRefresh implements HairAge {
    public final boolean isRefresh;

    public UpdateRefresh(boolean z) {
        this.isRefresh = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateRefresh)) return false;
        UpdateRefresh other2 = (UpdateRefresh) other;
        // Only two distinct values exist, true and false.
        return this.isRefresh == other2.isRefresh;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isRefresh);
    }

    @Override
    public final String toString() {
        // Builds the string from a fixed prefix and suffix around the flag.
        return BooleanHashHelper.formatBoolean("UpdateRefresh(isRefresh=", ")", this.isRefresh);
    }
}
