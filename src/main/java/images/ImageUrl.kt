package images

/** A product image's URL as the product page's events carry it (the clicked image, the gallery to open). */
typealias ImageUrl = String
