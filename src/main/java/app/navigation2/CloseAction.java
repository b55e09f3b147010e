/*
 * Stateless action that extends b_2 directly rather than ChatAction. Any two CloseAction objects
 * compare equal, share a constant hash and print as Close.
 */
package app.navigation2;

import ra.b_2;

public final class CloseAction extends b_2 {
    public static final CloseAction Instance = new CloseAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloseAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1995913934;
    }

    @Override
    public final String toString() {
        return "Close";
    }
}
