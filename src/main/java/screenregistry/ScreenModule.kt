package screenregistry

import cafe.adriel.voyager.core.registry.ScreenProvider
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen

/** The app's screen registry (Voyager's ScreenRegistry, filled by product.ScreenFactory's kind 28) under the name the screens read it by. */
object ScreenModule {
    /** The screen registered for [provider]; fails as the registry does when none is. */
    fun get(provider: ScreenProvider): Screen = ScreenRegistry.get(provider)
}
