package app.model

import app.search.brand.PagingBrandUi

/**
 * The brand search screen's state: the query as typed, whether the last load failed, the paged brand
 * list for the query and whether that query found brands. BrandSearchViewModel starts it as
 * `BrandState("", false, PagingBrandUi(empty), false)`.
 */
data class BrandState(
    val query: String,
    val isError: Boolean,
    val brands: PagingBrandUi,
    val brandsFoundedByQuery: Boolean,
) {
    /** The brand name being entered: the basic-information form shows the query under this name. */
    val brand: String
        get() = query
}
