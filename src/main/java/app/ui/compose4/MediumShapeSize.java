/*
 * Size value whose shared MEDIUM instance carries 54. equals treats all MediumShapeSize objects as
 * equal regardless of size, which matches a hash code that is the same constant for each.
 */
package app.ui.compose4;

public final class MediumShapeSize extends DimensionValue {
    public static final MediumShapeSize MEDIUM = new MediumShapeSize(54);

    public MediumShapeSize(float size) {
        super(size);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediumShapeSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -93856565;
    }

    /**
     * Prints only the label and never the size.
     */
    @Override
    public final String toString() {
        return "Medium";
    }
}
