/*
 * Holds timestamp, uuid, verifyCode and email; EmailCreateTokenRequestSerializer encodes
 * verifyCode as verify_code.
 */
package authorization.model

import kotlinx.serialization.Serializable

@Serializable(with = EmailCreateTokenRequestSerializer::class)
public data class EmailCreateTokenRequest(
    val timestamp: Long,
    val uuid: String,
    val verifyCode: String,
    val email: String,
)
