/*
 * NavigationItem singleton with no state. equals checks only the class, hashCode returns a fixed
 * value consistent with that, and toString gives Dots.
 */
package app.navigation2;

public final class DotsStyle extends NavigationItem {
    public static final DotsStyle Instance = new DotsStyle();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DotsStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 840753460;
    }

    @Override
    public final String toString() {
        return "Dots";
    }
}
