package ma0

/** Stands for kotlin.ranges.ClosedFloatRange (R8 name ma0.f_2, internal to the standard library): start..endInclusive. */
fun f_2(start: Float, endInclusive: Float): ClosedFloatingPointRange<Float> = start..endInclusive
