/*
 * A singleton ClosableState. Any TryToCloseState equals it, it has a fixed hash and its text is
 * "TryToClose".
 */
package app.state3;

public final class TryToCloseState extends ClosableState {
    public static final TryToCloseState INSTANCE = new TryToCloseState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TryToCloseState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -3059566;
    }

    public final String toString() {
        return "TryToClose";
    }
}
