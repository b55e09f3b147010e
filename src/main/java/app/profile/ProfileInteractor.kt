package app.profile

import kotlinx.coroutines.flow.MutableStateFlow

/** The profile screen's business side: reloads the profile and its items; [enabled] is its on/off switch. */
interface ProfileInteractor {
    val enabled: MutableStateFlow<Boolean>

    suspend fun refreshProfile()

    suspend fun refreshItems()
}
