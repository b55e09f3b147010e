/*
 * A TopicsAction holding one refresh flag; two instances are equal exactly when their flags match,
 * and the hash is Boolean.hashCode of the flag.
 */
package app.navigation3;

import hashing.BooleanHashHelper;

public final class UpdateRefresh implements TopicsAction {
    public final boolean isRefresh;

    public UpdateRefresh(boolean z) {
        this.isRefresh = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateRefresh) || this.isRefresh != ((UpdateRefresh) obj).isRefresh) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isRefresh);
    }

    public final String toString() {
        // BooleanHashHelper.concatBoolean is given the prefix, the closing parenthesis and the
        // flag, and builds the text from them.
        return BooleanHashHelper.concatBoolean("UpdateRefresh(isRefresh=", ")", this.isRefresh);
    }
}
