/*
 * List item for a brand, holding its id, name and a nullable searchSubstring.
 */
package app.search.brand

data class Brand(
    val id: Int,
    val name: String,
    val searchSubstring: BrandSearchSubstringUi?,
) : BrandListItem()
