/*
 * Holds optional full-size and thumbnail image URLs for a product; either may be null.
 */
package product3

import product3.ImageUrl

data class ProductImage(
    val imageUrl: ImageUrl?,
    val thumbnailUrl: ImageUrl?
)
