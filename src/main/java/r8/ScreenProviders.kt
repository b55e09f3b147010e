package r8

import cafe.adriel.voyager.core.registry.ScreenProvider
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen

/** Turns a destination into the screen a module registered for it (Voyager's ScreenRegistry.get). */
object ScreenProviders {
    fun resolve(provider: ScreenProvider): Screen = ScreenRegistry.get(provider)
}
