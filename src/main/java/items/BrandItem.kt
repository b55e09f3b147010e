package items

/** A brand row of the brand search list (paging.ProductPagingSource): its id, name and where the query stands in it. */
data class BrandItem(
    val brandId: Int,
    val name: String,
    val nameHighlight: BrandHighlight?,
)
