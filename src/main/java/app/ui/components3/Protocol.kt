/*
 * Value type for a protocol name plus major and minor version, with equality and hash built from
 * all three fields and constants for common HTTP, SPDY and QUIC versions.
 */
package app.ui.components3

class Protocol(
    val name: String,
    val major: Int,
    val minor: Int
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is Protocol -> false
        else -> this.name == other.name && this.major == other.major && this.minor == other.minor
    }

    override fun hashCode(): Int =
        (name.hashCode() * 31 + major.hashCode()) * 31 + minor.hashCode()

    /**
     * Renders as name/major.minor, so HTTP_1_1 prints HTTP/1.1.
     */
    override fun toString(): String =
        "$name/$major.$minor"

    companion object {
        val HTTP_2 = Protocol("HTTP", 2, 0)
        val HTTP_1_1 = Protocol("HTTP", 1, 1)
        val HTTP_1_0 = Protocol("HTTP", 1, 0)
        val SPDY_3 = Protocol("SPDY", 3, 0)
        val QUIC = Protocol("QUIC", 1, 0)
    }
}
