/*
 * A ReviewEffect carrying an ImageUrl, the same payload type as OnProductImageClicked.
 */
package app.dalmezo

import images.ImageUrl

data class OpenGallery(
    val imageUrl: ImageUrl
) : ReviewEffect
