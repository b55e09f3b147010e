/*
 * A ReviewEvent value carrying the ImageUrl of the clicked product image.
 */
package app.dalmezo

import images.ImageUrl

data class OnProductImageClicked(
    val imageUrl: ImageUrl
) : ReviewEvent
