/*
 * Immutable pair of a distance coefficient and a velocity coefficient, as returned by
 * FlingCurve.fling. It has value equality and a readable string form.
 */
package app.animation3;

import strings.TextBuilder;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float f, float f2) {
        this.distanceCoefficient = f;
        this.velocityCoefficient = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingResult)) {
            return false;
        }
        FlingResult flingResult = (FlingResult) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) != 0) {
            return false;
        }
        return Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, consistent with equals because both use the same two
        // floats.
        int result = Float.hashCode(this.distanceCoefficient) * 31;
        return Float.hashCode(this.velocityCoefficient) + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("FlingResult(distanceCoefficient=");
        stringBuilder.append(this.distanceCoefficient);
        stringBuilder.append(", velocityCoefficient=");
        return TextBuilder.finish(stringBuilder, this.velocityCoefficient, ')');
    }
}
