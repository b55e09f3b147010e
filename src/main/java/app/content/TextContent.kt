/*
 * Encodes the text once at construction and reuses those bytes for the length and for reads.
 */
package app.content

import io.ktor.http.charset
import app.ui.components3.g_2

class TextContent(
    val text: String,
    private val contentType: g_2)
    : ByteContent()
{
    /**
     * Uses the charset from the content type, or UTF-8 if it has none, so the length counts
     * encoded bytes.
     */
    private val bytes: ByteArray = text.toByteArray(contentType.charset() ?: Charsets.UTF_8)

    override fun getContentLength(): Long  = bytes.size.toLong()
    override fun getPayloadInfo(): g_2 = contentType
    override fun readBytes(): ByteArray = bytes

    override fun toString(): String {
        // Shows only the first 30 characters of the text.
        return "TextContent[$contentType] \"${text.take(30)}\""
    }
}
