@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package r8

import cafe.adriel.voyager.core.registry.ScreenProvider
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import kotlin.reflect.KClass

/**
 * Stands for cafe.adriel.voyager.core.registry.ScreenRegistry itself (the module receiver the app casts to it is the
 * real registry object), with its members under their R8 names: a(provider) = get, the screen registered for the
 * provider; b = its factories map (provider class to screen factory; @PublishedApi internal in Voyager, the map
 * its inline register<T> writes), the real map itself. Callers import r8.a / r8.b.
 */
typealias a_2 = ScreenRegistry

fun ScreenRegistry.a(provider: ScreenProvider): Screen = get(provider)

val ScreenRegistry.b: MutableMap<KClass<out ScreenProvider>, (ScreenProvider) -> Screen>
    get() = factories
