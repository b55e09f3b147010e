@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package r8

import cafe.adriel.voyager.core.registry.ScreenProvider
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import kotlin.reflect.KClass

/**
 * Stands for cafe.adriel.voyager.core.registry.ScreenRegistry: a(provider) = get, the screen registered for the
 * provider; b = its factories map (provider class to screen factory; @PublishedApi internal in Voyager, the map
 * its inline register<T> writes), the real map itself.
 */
object a_2 {
    @JvmStatic
    fun a(provider: ScreenProvider): Screen = ScreenRegistry.get(provider)

    @JvmStatic
    val b: MutableMap<KClass<out ScreenProvider>, (ScreenProvider) -> Screen>
        get() = ScreenRegistry.factories
}
