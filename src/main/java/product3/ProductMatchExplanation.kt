package product3

/** The text explaining a product's skin match. */
@JvmInline
value class ProductMatchExplanation(val value: String)
