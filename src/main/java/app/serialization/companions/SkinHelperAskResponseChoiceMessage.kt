/*
 * Holds the text content of one response message, its only and required field.
 */
package app.serialization.companions

import kotlinx.serialization.Serializable

@Serializable(with = SkinHelperAskResponseChoiceMessageSerializer::class)
public data class SkinHelperAskResponseChoiceMessage(
    public val content: String,
) {
    override fun toString(): String = "Message(content=$content)"
}
