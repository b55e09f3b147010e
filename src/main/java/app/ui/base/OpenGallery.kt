/*
 * Data class ViewEvent subtype that carries a single ImageUrl value.
 */
package app.ui.base

import image.ImageUrl

data class OpenGallery(val imageUrl: ImageUrl) : ViewEvent()
