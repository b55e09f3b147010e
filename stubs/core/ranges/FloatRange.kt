// Stands for kotlin.ranges.ClosedFloatRange (internal to the standard library) under the name the semantics code
// uses: a closed range of floats, start..endInclusive.
package ranges

typealias FloatRange = ClosedFloatingPointRange<Float>

fun FloatRange(start: Float, endInclusive: Float): FloatRange = start..endInclusive
