/*
 * Holds a signature key and its id, serialized under signature_key and signature_key_id.
 */
package app.model.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DynamicSignature(
    @SerialName("signature_key") val key: String,
    @SerialName("signature_key_id") val id: String,
)
