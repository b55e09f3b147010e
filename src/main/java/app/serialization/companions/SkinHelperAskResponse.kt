/*
 * Defines the response payload: a creation time as a Long and a list of choices. The choice list
 * serializer is kept in the companion for SkinHelperAskResponseSerializer.
 */
package app.serialization.companions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SkinHelperAskResponseSerializer::class)
public data class SkinHelperAskResponse(
    public val createdAt: Long,
    public val choices: List<SkinHelperAskResponseChoice>,
) {
    public companion object {
        // Element serializers by index; primitive elements have none here
        internal val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, ListSerializer(SkinHelperAskResponseChoiceSerializer))
    }
}
