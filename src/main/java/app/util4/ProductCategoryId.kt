package app.util4

/** The backend id of a product category (categories are addressed by string ids). */
@JvmInline
value class ProductCategoryId(val value: String)
