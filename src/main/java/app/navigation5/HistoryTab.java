/*
 * Singleton tab key extending AppUtils directly; every HistoryTab compares equal, hashes to one
 * constant and prints as the class name.
 */
package app.navigation5;

import app.util5.AppUtils;

public final class HistoryTab extends AppUtils {
    public static final HistoryTab INSTANCE = new HistoryTab();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryTab)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash matches type-only equality.
        return 460865952;
    }

    @Override
    public final String toString() {
        return "HistoryTab";
    }
}
