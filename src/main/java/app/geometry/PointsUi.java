/*
 * An immutable rectangle of four floats, given in left, top, right, bottom order, with value
 * equality, a hash built from all four and a readable toString.
 */
package app.geometry;

import hashing.BooleanHashHelper;

public final class PointsUi {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public PointsUi(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointsUi)) {
            return false;
        }
        PointsUi pointsUi = (PointsUi) obj;
        // Float.compare is used instead of ==, so two NaN coordinates count as equal while 0.0f
        // and -0.0f do not, which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.left, pointsUi.left) != 0 || Float.compare(this.top, pointsUi.top) != 0 || Float.compare(this.right, pointsUi.right) != 0 || Float.compare(this.bottom, pointsUi.bottom) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds left, top and right in that order through BooleanHashHelper.combineHash with
        // multiplier 31, then adds bottom's hash, so every coordinate affects the result.
        return Float.hashCode(this.bottom) + BooleanHashHelper.combineHash(this.right, BooleanHashHelper.combineHash(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    public final String toString() {
        float f = this.left;
        float f2 = this.top;
        float f3 = this.right;
        float f4 = this.bottom;
        // Produces text such as PointsUi(left=0.0, top=0.0, right=10.0, bottom=5.0).
        StringBuilder sb = new StringBuilder("PointsUi(left=");
        sb.append(f);
        sb.append(", top=");
        sb.append(f2);
        sb.append(", right=");
        sb.append(f3);
        sb.append(", bottom=");
        sb.append(f4);
        sb.append(")");
        return sb.toString();
    }
}
