/*
 * An AppEvent that reports whether the app is in the foreground. equals, hashCode and toString all
 * read only the isForeground flag, so two events with the same flag are equal.
 */
package home.action;

import strings.BooleanHashHelper;

public final class ChangeForegroundStatus extends AppEvent {
    public final boolean isForeground;

    public ChangeForegroundStatus(boolean isForeground) {
        this.isForeground = isForeground;
    }

    public final boolean equals(Object obj) {
        // Distinct objects are equal only if they are the same class and their flags match. Null
        // fails instanceof.
        if (this != obj) {
            return (obj instanceof ChangeForegroundStatus) && this.isForeground == ((ChangeForegroundStatus) obj).isForeground;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isForeground);
    }

    public final String toString() {
        return BooleanHashHelper.concat("ChangeForegroundStatus(isForeground=", ")", this.isForeground);
    }
}
