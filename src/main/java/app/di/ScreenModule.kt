package app.di

import cafe.adriel.voyager.core.registry.ScreenProvider
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen

/**
 * The screen registry as the history tab calls it: the screen that the registered screen modules build for a
 * navigation destination, looked up in Voyager's [ScreenRegistry].
 */
object ScreenModule {
    fun fromAction(provider: ScreenProvider): Screen = ScreenRegistry.get(provider)
}
