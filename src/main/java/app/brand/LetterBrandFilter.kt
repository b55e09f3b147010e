/*
 * A brand filter keyed on a first letter, which is stored as a String.
 */
package app.brand

data class LetterBrandFilter(
    val firstBrandLetter: String,
) : BrandFilter {
    override fun toString(): String = "Letter(firstBrandLetter=$firstBrandLetter)"
}
