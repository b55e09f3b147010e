/*
 * Singleton size value of 46 whose equality treats every SmallSize as equal, with a fixed hash and
 * the text Small.
 */
package app.ui.compose4;

public final class SmallSize extends DimensionValue {

    public static final SmallSize INSTANCE = new SmallSize(46f);
    /** The same instance under the name the sign-in button reads. */
    public static final SmallSize SMALL = INSTANCE;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The size field is not compared, so a SmallSize built with another value still equals
        // INSTANCE.
        if (!(other instanceof SmallSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 695485681;
    }

    @Override
    public final String toString() {
        return "Small";
    }

    public SmallSize(float spacing) {
        super(spacing);
    }
}
