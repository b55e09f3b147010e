/*
 * Defines the request payload: a model name, a temperature and a list of role/content messages.
 * SkinHelperAskRequestSerializer encodes and decodes it and reads the list serializer held in the
 * companion.
 */
package app.serialization.companions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = SkinHelperAskRequestSerializer::class)
public data class SkinHelperAskRequest(
    public val model: String,
    public val temperature: Float,
    public val messages: List<SkinHelperAskRequestMessage>,
) {
    public companion object {
        // Element serializers by index; primitive elements have none here
        internal val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, ListSerializer(SkinHelperAskRequestMessageSerializer))
    }
}
