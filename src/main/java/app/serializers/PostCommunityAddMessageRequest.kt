/*
 * Holds one string, serialized under the JSON key text by
 * PostCommunityAddMessageRequestSerializer.
 */
package app.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PostCommunityAddMessageRequestSerializer::class)
data class PostCommunityAddMessageRequest(
    @SerialName("text")
    val message: String,
)
