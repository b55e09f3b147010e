/*
 * Origin value with a shared instance labeled "not found", with a space; toString returns
 * "NotFound" and the hash is fixed.
 */
package app.analytics;

public final class NotFoundStatus extends Origin {

    public static final NotFoundStatus INSTANCE = new NotFoundStatus("not found");

    public NotFoundStatus(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The label is ignored, so all NotFoundStatus objects are equal.
        if (!(obj instanceof NotFoundStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1084005944;
    }

    @Override
    public final String toString() {
        return "NotFound";
    }
}
