package product3

/** Id of a product category. */
@JvmInline
value class CategoryId(val value: String)
