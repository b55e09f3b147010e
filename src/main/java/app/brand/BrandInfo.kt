/*
 * Pairs a brand's id and name, and prints them as Brand(id=..., name=...).
 */
package app.brand

data class BrandInfo(
    val id: BrandId,
    val name: BrandName
) {
    override fun toString(): String = "Brand(id=$id, name=$name)"
}
