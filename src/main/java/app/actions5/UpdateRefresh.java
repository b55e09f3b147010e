/*
 * An immutable event holding one refresh flag. Equality and hashing depend only on that flag, so
 * any two events with the same flag are interchangeable.
 */
package app.actions5;

import app.text.BooleanHashHelper;

public final class UpdateRefresh implements ChatEvent {
    public final boolean isRefresh;

    public UpdateRefresh(final boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    @Override
    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (!(that instanceof UpdateRefresh)) return false;
        return this.isRefresh == ((UpdateRefresh) that).isRefresh;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isRefresh);
    }

    @Override
    public final String toString() {
        // BooleanHashHelper.format builds the text by placing the flag between the given prefix
        // and suffix.
        return BooleanHashHelper.format("UpdateRefresh(isRefresh=", ")", isRefresh);
    }
}
