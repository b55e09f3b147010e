/*
 * Review effect with an image URL; toString shows it through imageUrlToString rather than raw.
 */
package app.myreview

import app.screens.imageUrlToString

data class OpenGallery(
    val imageUrl: String,
) : MyReviewEffect {
    override fun toString(): String {
        return "OpenGallery(imageUrl=${imageUrl.imageUrlToString()})"
    }
}
