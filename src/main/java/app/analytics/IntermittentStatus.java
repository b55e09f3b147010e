/*
 * Origin value with a shared instance labeled "intermittent"; toString gives "Intermittent" and
 * hashCode returns a fixed constant for all instances.
 */
package app.analytics;

public final class IntermittentStatus extends Origin {

    public static final IntermittentStatus INSTANCE = new IntermittentStatus("intermittent");

    public IntermittentStatus(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality rests on type only, so labels never make two instances differ.
        if (!(obj instanceof IntermittentStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2042293964;
    }

    @Override
    public final String toString() {
        return "Intermittent";
    }
}
