/*
 * Holds one request message as a role and its content, both required strings, written and read by
 * SkinHelperAskRequestMessageSerializer.
 */
package app.serialization.companions

import kotlinx.serialization.Serializable

@Serializable(with = SkinHelperAskRequestMessageSerializer::class)
public data class SkinHelperAskRequestMessage(
    public val role: String,
    public val content: String,
) {
    override fun toString(): String = "Message(role=$role, content=$content)"
}
