/*
 * Holds a timestamp and email, serialized through EmailVerifyCodeRequestSerializer.
 */
package authorization.model

import kotlinx.serialization.Serializable

@Serializable(with = EmailVerifyCodeRequestSerializer::class)
public data class EmailVerifyCodeRequest(
    val timestamp: Long,
    val email: String,
)
