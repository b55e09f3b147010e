package product3

/** A rating on the scale 0 to 5. */
@JvmInline
value class Number5To(val value: Float)
