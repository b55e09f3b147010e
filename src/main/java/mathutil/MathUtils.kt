package mathutil

/** Small numeric helpers of the fling spline (app.animation3.FlingCurve). */
object MathUtils {
    /** The value at x on the line through (x0, y0) with the given slope: y0 + (x - x0) * slope. */
    @JvmStatic
    fun interpolate(x: Float, x0: Float, slope: Float, y0: Float): Float = y0 + (x - x0) * slope
}
