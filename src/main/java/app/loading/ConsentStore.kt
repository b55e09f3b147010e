package app.loading

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The privacy-consent (UMP) state the app keeps: the consent-info failure listener stores
 * states.ConsentState.ERROR in [state], and AppsFlyer starts on each change of [consentState].
 * The state type (states.ConsentState) is not defined in the build yet, so the values are Any?;
 * null until the first consent result.
 */
class ConsentStore {
    val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    val consentState: StateFlow<Any?>
        get() = state
}
