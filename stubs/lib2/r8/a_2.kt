package r8

import cafe.adriel.voyager.core.registry.ScreenProvider
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen

/** Stands for cafe.adriel.voyager.core.registry.ScreenRegistry: a(provider) = get, the screen registered for the provider. */
object a_2 {
    @JvmStatic
    fun a(provider: ScreenProvider): Screen = ScreenRegistry.get(provider)
}
