package product3

/** URL of a product image or its thumbnail. */
@JvmInline
value class ImageUrl(val value: String)
