package app.deeplink

import app.screen2.DeepLinkData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The deep link the home screen is to follow: null until one arrives. */
class DeeplinkInteractor {
    private val pending = MutableStateFlow<DeepLinkData?>(null)

    val deeplinkFlow: StateFlow<DeepLinkData?> get() = pending
}
