/*
 * Wraps one response message as a choice; its toString prints only the nested message.
 */
package app.serialization.companions

import kotlinx.serialization.Serializable

@Serializable(with = SkinHelperAskResponseChoiceSerializer::class)
public data class SkinHelperAskResponseChoice(
    public val message: SkinHelperAskResponseChoiceMessage,
) {
    override fun toString(): String = "Choice(message=$message)"
}
