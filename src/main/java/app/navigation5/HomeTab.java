/*
 * Singleton tab key extending AppUtils directly; every HomeTab compares equal, hashes to one
 * constant and prints as the class name.
 */
package app.navigation5;

import app.util5.AppUtils;

public final class HomeTab extends AppUtils {
    public static final HomeTab INSTANCE = new HomeTab();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeTab)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed hash matches type-only equality.
        return 1681531890;
    }

    @Override
    public final String toString() {
        return "HomeTab";
    }
}
