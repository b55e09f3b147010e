/*
 * Builds a 101-entry spline table for fling motion when the class loads, and reads it back by
 * linear segments. For each of 100 evenly spaced targets, bisection finds a curve parameter and
 * stores a second cubic's value at that parameter. fling clamps its input to [0, 1] and finds the
 * table segment containing it. It returns an interpolated distance coefficient and the segment
 * slope as the velocity coefficient.
 */
package app.animation3;

import mathutil.MathUtils;

import ranges.RangeUtils;

public abstract class FlingCurve {
    public static final float[] splineTable = new float[101];

    // Precomputes the spline positions by bisection on the bezier curve
    static {
        float[] fArr = new float[101];
        float f = 0.0f;
        float f1 = 0.0f;
        // The lower bounds f and f1 are not reset between iterations; the target rises with i, so
        // the previous root bounds the next search from below. Each search begins with its upper
        // bound at 1.
        for (int i = 0; i < 100; i++) {
            float f2 = (float) i / 100;
            float f3 = 1.0f;
            float f4;
            float f5;
            float f6;
            float f7;
            while (true) {
                f4 = (f3 - f) / 2.0f + f;
                f5 = 1.0f - f4;
                f6 = f4 * 3.0f * f5;
                f7 = f4 * f4 * f4;
                float f8 = (f4 * 0.35000002f + f5 * 0.175f) * f6 + f7;
                // Bisection stops once the curve value is within 1e-5 of the target; otherwise the
                // half that still holds the target is kept.
                if (Math.abs(f8 - f2) < 1e-05) {
                    break;
                }
                if (f8 > f2) {
                    f3 = f4;
                    continue;
                }
                f = f4;
            }
            splineTable[i] = (f5 * 0.5f + f4) * f6 + f7;
            float f8 = 1.0f;
            float f9;
            float f10;
            float f11;
            float f12;
            while (true) {
                f9 = (f8 - f1) / 2.0f + f1;
                f10 = 1.0f - f9;
                f11 = f9 * 3.0f * f10;
                f12 = f9 * f9 * f9;
                float f13 = (f10 * 0.5f + f9) * f11 + f12;
                if (Math.abs(f13 - f2) < 1e-05) {
                    break;
                }
                if (f13 > f2) {
                    f8 = f9;
                    continue;
                }
                f1 = f9;
            }
            fArr[i] = (f9 * 0.35000002f + f10 * 0.175f) * f11 + f12;
        }
        fArr[100] = 1.0f;
        // The last entry is set to exactly 1 so the final segment ends at the curve's endpoint.
        splineTable[100] = 1.0f;
    }

    public static FlingResult fling(float f) {
        float f3 = 0.0f;
        float f2 = 1.0f;
        float b = RangeUtils.coerceIn(f, 0.0f, 1.0f);
        float steps = 100;
        // Truncating index. For example, 0.456 gives i = 45, the segment from 0.45 to 0.46.
        int i = (int) (steps * b);
        // An input of 1 gives i = 100, which has no following entry, so the result stays (1, 0).
        if (i < 100) {
            float f4 = i / steps;
            int next = i + 1;
            float[] fArr = splineTable;
            float f6 = fArr[i];
            // Segment slope: the table difference divided by the 0.01 step, e.g. (table[46] -
            // table[45]) / 0.01 for i = 45.
            f3 = (fArr[next] - f6) / (next / steps - f4);
            f2 = MathUtils.interpolate(b, f4, f3, f6);
        }
        return new FlingResult(f2, f3);
    }
}
