/*
 * Chat event carrying one isRefresh flag; two events are equal exactly when their flags match, and
 * the hash is Boolean.hashCode of that flag, so UpdateRefresh(true) equals any other
 * UpdateRefresh(true).
 */
package app.chat.events;

import app.text.BooleanHashHelper;

public final class UpdateRefresh implements ChatEvent {
    public final boolean isRefresh;

    public UpdateRefresh(boolean z) {
        this.isRefresh = z;
    }

    public boolean equals(Object y) {
        if (this == y) return true;
        if (!(y instanceof UpdateRefresh)) return false;
        if (this.isRefresh != ((UpdateRefresh)y).isRefresh) return false;
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.isRefresh);
    }

    public String toString() {
        return BooleanHashHelper.wrapBoolean("UpdateRefresh(isRefresh=", ")", this.isRefresh);
    }
}
