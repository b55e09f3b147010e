/*
 * List item holding a letter string, a sibling of Brand.
 */
package app.search.brand

data class Letter(
    val letter: String
) : BrandListItem()
