/*
 * Holds one model string as immutable gallery state with value-based equality.
 */
package app.gallery2

data class GalleryState(val model: String)
