package defaults

/**
 * Placeholder handed for a top-bar state argument that is left at its default (card.ProductCardUi reads
 * the default mask, not this value).
 */
object TabDefaults {
    @JvmField
    val DEFAULT: Any? = null
}
