package app.favorite

/** A product_favorite row (product id and the time it was marked): the same row as [ProductFavoriteEntity]. */
typealias ProductFavoriteIdEntity = ProductFavoriteEntity
