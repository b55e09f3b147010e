package app.image

/** An image's address; the one value class is product3.ImageUrl. */
typealias ImageUrl = product3.ImageUrl
