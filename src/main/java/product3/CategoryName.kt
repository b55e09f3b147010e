package product3

/** Display name of a product category. */
@JvmInline
value class CategoryName(val value: String)
