package text

/**
 * A link annotation that carries a url and optional link styles.
 *
 * @param url the url which is used as string representation of this annotation.
 */
class LinkUrlAnnotation(
    val url: String,
    override val linkStyle: ParagraphStyle?
) : Annotation2() {
    /**
     * Link annotations carry no span style, so this is always null.
     */
    override val spanStyle: ProductInfo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkUrlAnnotation) return false
        // Only url and linkStyle are compared; spanStyle is always null on both sides.
        if (url == other.url && linkStyle == other.linkStyle) {
            return true
        }
        return false
    }

    // The always-null spanStyle contributes 0 to the last step.
    override fun hashCode(): Int = 31 * (31 * url.hashCode() + (linkStyle?.hashCode() ?: 0))

    override fun toString(): String = "LinkAnnotation.Url(url=$url)"
}
