package app.search.brand

/** One entry of the brand search list (a [Letter] header or a [Brand] row): the list's [BrandListItem]. */
typealias SearchResult = BrandListItem
