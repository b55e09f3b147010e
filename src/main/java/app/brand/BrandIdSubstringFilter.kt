/*
 * Filters by one exact brand and may also keep the search substring that matched it.
 */
package app.brand

data class BrandIdSubstringFilter(
    val id: BrandId,
    val name: BrandName,
    val searchSubstring: BrandSearchSubstring?,
) : BrandFilter {
    override fun toString(): String = "Brand(id=$id, name=$name, searchSubstring=$searchSubstring)"
}
