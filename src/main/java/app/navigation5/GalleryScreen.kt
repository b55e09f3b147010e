/*
 * Holds one ProductLink as galleryImage in an AppUtils subclass, with value equality.
 */
package app.navigation5

import app.util5.AppUtils
import product2.ProductLink

data class GalleryScreen(
    val galleryImage: ProductLink
) : AppUtils()
