/*
 * Carries a timestamp in seconds and a uuid, serialized through
 * AnonymousCreateTokenRequestSerializer.
 */
package authorization.model

import kotlinx.serialization.Serializable

@Serializable(with = AnonymousCreateTokenRequestSerializer::class)
public data class AnonymousCreateTokenRequest(
    val timestampInSeconds: Long,
    val uuid: String,
)
