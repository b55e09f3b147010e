/* Voyager's default screen key (cafe.adriel.voyager.core.screen.Screen.key: the screen class's qualified name) under moved names. */
package a20

import cafe.adriel.voyager.core.screen.Screen

/** The key Voyager gives a screen that sets none: its class's qualified name. */
fun screenKey(screen: Screen): String =
    screen::class.qualifiedName ?: error("Default ScreenKey not found, please provide your own key")

@JvmName("screenKeyOf")
fun Screen.screenKey(): String = screenKey(this)
