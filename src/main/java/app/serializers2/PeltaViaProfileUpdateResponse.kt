/*
 * Holds two required string lists, steps and advice, read and written by a hand-written
 * serializer. The companion supplies one list serializer per field, indexed 0 for steps and 1 for
 * advice, and that serializer reuses them.
 */
package app.serializers2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = PeltaViaProfileUpdateResponseSerializer::class)
data class PeltaViaProfileUpdateResponse(
    val steps: List<String>,
    val advice: List<String>,
) {
    companion object {
        /** Serializers of [steps] and [advice], in declaration order. */
        val childSerializers: Array<KSerializer<List<String>>> = arrayOf(
            ListSerializer(String.serializer()),
            ListSerializer(String.serializer()),
        )
    }
}
