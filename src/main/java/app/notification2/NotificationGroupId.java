/*
 * Wraps an int group id; two ids are equal exactly when their values match, and null or other
 * types compare unequal through the instanceof check.
 */
package app.notification2;

import app.text.TextBuilder;

public final class NotificationGroupId {
    public final int value;

    public NotificationGroupId(int i) {
        this.value = i;
    }

    public boolean equals(Object y) {
        if (!(y instanceof NotificationGroupId) || this.value != ((NotificationGroupId) y).value) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    public String toString() {
        return TextBuilder.wrapInt(this.value, "NotificationGroupId(value=", ")");
    }
}
