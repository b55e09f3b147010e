package app.user

import app.auth.AuthTokenSource
import domain.UserRepository
import kotlinx.coroutines.delay

/**
 * The home screen's side of the user session: keeps the API clients' session token fresh for as long as the home
 * screen lives, and ends the session when the user logs out.
 */
class UserInteractor(
    private val userRepository: UserRepository,
    private val tokens: AuthTokenSource,
) {
    /** Asks for a new session token every [REFRESH_INTERVAL_MS]; runs until the caller's coroutine is cancelled. */
    suspend fun refreshSessionTokenPeriodically() {
        while (true) {
            delay(REFRESH_INTERVAL_MS)
            tokens.refreshAccessToken()
        }
    }

    /** Logout: the stored user session is reset. */
    suspend fun clearSession() {
        userRepository.resetSession()
    }

    private companion object {
        const val REFRESH_INTERVAL_MS = 30 * 60 * 1000L
    }
}
