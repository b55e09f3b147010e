package app.auth

/** The token pair a sign-in hands back; the coordinator stores it with the user id (saveTokens). */
data class AuthTokens(val accessToken: String, val refreshToken: String)
