/*
 * Update payload in which avatar and name must be passed explicitly, while the snake_case
 * fcm_token and utc_offset fields default to null.
 */
package user.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserRequest(
    val avatar: String?,
    @SerialName("fcm_token")
    val fcmToken: String? = null,
    @SerialName("utc_offset")
    val utcOffset: Long? = null,
    val name: String?
)
