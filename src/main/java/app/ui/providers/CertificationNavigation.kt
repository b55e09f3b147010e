package app.ui.providers

import app.navigation5.AllCertificationScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import certification2.CertificationUpdate

/**
 * Opens the route a certification view model emits: [CertificationUpdate] is the list of all certifications
 * (the screen registered for AllCertificationScreen). With no navigator nothing opens.
 */
fun Navigator?.navigate(route: AbstractRoute) {
    when (route) {
        CertificationUpdate -> this?.push(ScreenRegistry.get(AllCertificationScreen.INSTANCE))
    }
}
