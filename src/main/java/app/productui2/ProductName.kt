package app.productui2

/** A product's display name. */
@JvmInline
value class ProductName(val value: String)
