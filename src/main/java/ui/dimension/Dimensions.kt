package ui.dimension

import coil.size.Size
import coil.size.SizeResolver

/** What gives an image request its target size: Coil's SizeResolver. */
typealias SizeProvider = SizeResolver

/** How an image is fitted into its target size: Coil's Scale (FILL, FIT). */
typealias ScaleMode = coil.size.Scale

/** The target sizes of image requests. */
object DimensionScale {
    /** The image's own size (Coil's Size.ORIGINAL). */
    @JvmField
    val original: Size = Size.ORIGINAL
}

/** A size provider that always answers [size]. */
fun DimensionResolver(size: Size): SizeProvider = SizeResolver(size)
