package product3

/** The "about this product" text of a product page. */
@JvmInline
value class ProductAbout(val value: String)
