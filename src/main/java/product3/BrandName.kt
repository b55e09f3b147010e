package product3

/** A product's brand name. */
@JvmInline
value class BrandName(val value: String)
