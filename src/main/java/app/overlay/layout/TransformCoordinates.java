/*
 * Holds an immutable set of four floats, two scales and two offsets, with value-based equality,
 * hashing and toString. The constructor takes the scales before the offsets, unlike the order the
 * fields are declared in. Callers must therefore pass scaleX, scaleY, offsetX, offsetY in that
 * order.
 */
package app.overlay.layout;

import hashing.BooleanHashHelper;

public final class TransformCoordinates {
    public final float offsetX;
    public final float offsetY;
    public final float scaleX;
    public final float scaleY;

    public TransformCoordinates(float scaleX, float scaleY, float offsetX, float offsetY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Each component goes through Float.compare, so NaN matches NaN and 0.0f does not match -0.0f;
     * the result is true only if all four components match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformCoordinates)) {
            return false;
        }
        TransformCoordinates coordinates = (TransformCoordinates) other;
        if (Float.compare(this.scaleX, coordinates.scaleX) != 0) {
            return false;
        }
        if (Float.compare(this.scaleY, coordinates.scaleY) != 0) {
            return false;
        }
        if (Float.compare(this.offsetX, coordinates.offsetX) != 0) {
            return false;
        }
        if (Float.compare(this.offsetY, coordinates.offsetY) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Starts from 31 * hash(scaleX), folds in scaleY and then offsetX through
     * BooleanHashHelper.combineHash with multiplier 31, and adds hash(offsetY) last with no
     * further multiply. This keeps the same field order as equals.
     */
    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.scaleX) * 31;
        hash = BooleanHashHelper.combineHash(this.scaleY, hash, 31);
        hash = BooleanHashHelper.combineHash(this.offsetX, hash, 31);
        return Float.hashCode(this.offsetY) + hash;
    }

    @Override
    public final String toString() {
        return "TransformCoordinates(scaleX=" + scaleX + ", scaleY=" + scaleY + ", offsetX=" + offsetX + ", offsetY=" + offsetY + ")";
    }
}
