package media

/** A photo's local file path, as the submit flow's image repository hands it back. */
@JvmInline
value class ImagePath(val path: String)
