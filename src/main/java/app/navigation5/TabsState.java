/*
 * Singleton tabs screen state that extends AppUtils instead of NavigationScreen. All TabsState
 * objects are equal and share one constant hash code.
 */
package app.navigation5;

import app.util5.AppUtils;

public final class TabsState extends AppUtils {

    public static final TabsState instance = new TabsState();

    @Override
    public String toString() {
        return "TabsScreen";
    }

    @Override
    public int hashCode() {
        return 925836077;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TabsState)) return false;
        return true;
    }
}
