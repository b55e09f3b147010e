/*
 * Size value whose shared instance BIG carries 64. Equality ignores the size, so any two
 * BigShapeSize objects are equal and return one constant hash code.
 */
package app.ui.compose4;

public final class BigShapeSize extends DimensionValue {
    public static final BigShapeSize BIG = new BigShapeSize(64);

    public BigShapeSize(float size) {
        super(size);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BigShapeSize)) {
            return false;
        }
        // new BigShapeSize(10).equals(BIG) returns true.
        return true;
    }

    @Override
    public final int hashCode() {
        return -951246998;
    }

    @Override
    public final String toString() {
        return "Big";
    }
}
