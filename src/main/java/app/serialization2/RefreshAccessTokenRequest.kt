/*
 * A serializable body holding a timestamp and a refresh token, with the token serialized under the
 * key refresh_token.
 */
package app.serialization2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshAccessTokenRequest(
    val timestamp: Long,
    @SerialName("refresh_token")
    val refreshToken: String
)
