/*
 * Action asking to open the gallery for one image URL.
 */
package userreview

import app.image.ImageUrl

internal data class OpenGallery(val imageUrl: ImageUrl) : UserReviewAction()
