/*
 * User record decoded with kotlinx.serialization, where user_id is the only required field and
 * every other field falls back to null when missing from the payload.
 */
package user.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(
    @SerialName("user_id")
    val serverUserId: Int,
    val email: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    @SerialName("fcm_token")
    val fcmToken: String? = null,
    @SerialName("user_type")
    val userType: Int? = null,
    @SerialName("utc_offset")
    val utcOffset: Long? = null
)
