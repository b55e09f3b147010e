/*
 * Origin value whose shared instance is built on "notifications"; toString gives "Notifications",
 * and all instances share one constant hash.
 */
package app.analytics;

public final class NotificationsStatus extends Origin {

    public static final NotificationsStatus INSTANCE = new NotificationsStatus("notifications");

    public NotificationsStatus(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type alone decides, so new NotificationsStatus("x") equals INSTANCE, which is consistent
        // with the fixed hash.
        if (!(obj instanceof NotificationsStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1572134370;
    }

    @Override
    public final String toString() {
        return "Notifications";
    }
}
