package image

/** An image's URL: the catalog's [product3.ImageUrl]. */
typealias ImageUrl = product3.ImageUrl
