package ge

/** Local file path of a photo taken for a product submission. */
@JvmInline
value class ImagePathFormatter(val path: String)
