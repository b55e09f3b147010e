/*
 * Holds a URL string. Equality and hashing depend only on that url, and toString prints it.
 */
package text

class UrlAnnotation(
    val url: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlAnnotation) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String = "UrlAnnotation(url=$url)"
}
