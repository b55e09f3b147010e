/*
 * Holds timestamp, uuid and a token string, serialized through GoogleCreateTokenRequestSerializer.
 */
package authorization.model

import kotlinx.serialization.Serializable

@Serializable(with = GoogleCreateTokenRequestSerializer::class)
public data class GoogleCreateTokenRequest(
    val timestamp: Long,
    val uuid: String,
    val token: String,
)
