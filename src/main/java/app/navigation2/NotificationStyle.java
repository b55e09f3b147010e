/*
 * NavigationItem singleton without state. Equality depends only on being a NotificationStyle, the
 * hash is a fixed constant consistent with that, and toString returns Notification.
 */
package app.navigation2;

public final class NotificationStyle extends NavigationItem {
    public static final NotificationStyle Instance = new NotificationStyle();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -528892971;
    }

    @Override
    public final String toString() {
        return "Notification";
    }
}
