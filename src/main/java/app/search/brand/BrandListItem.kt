package app.search.brand

/** One row of the brand list: a [Brand] or the [Letter] header above a group of brands. */
sealed class BrandListItem
