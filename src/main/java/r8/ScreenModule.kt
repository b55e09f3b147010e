package r8

import cafe.adriel.voyager.core.registry.ScreenProvider
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen

/**
 * Voyager's screen registry under the name the app's start uses: the Application hands it to the screen
 * modules that register each destination's factory, and MainActivity turns a destination into its screen.
 */
typealias ScreenModule = ScreenRegistry

/** The screen registered for [provider] (ScreenRegistry.get); fails when no module registered its class. */
fun ScreenRegistry.createScreenContent(provider: ScreenProvider): Screen = get(provider)
