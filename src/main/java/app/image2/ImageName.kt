package app.image2

/**
 * Wraps the name of an image.
 */
class ImageName(val value: String) {
    /**
     * Two names are equal when their strings are equal, matching hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is ImageName && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "ImageName(value=$value)"
}
