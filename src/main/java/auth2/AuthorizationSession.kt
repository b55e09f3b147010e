/*
 * Holds a user's id, type, access token and refresh token as strings.
 */
package auth2

data class AuthorizationSession(
    val userId: String,
    val userType: String,
    val accessToken: String,
    val refreshToken: String
)
