/*
 * Review screen state that opens a gallery at one image URL.
 */
package app.review3

import app.screens.imageUrlToString

data class OpenGallery(
    val imageUrl: String,
) : ReviewScreenState() {
    /**
     * The URL shows up in the text only in the form imageUrlToString returns.
     */
    override fun toString(): String = "OpenGallery(imageUrl=${imageUrlToString(imageUrl)})"
}
