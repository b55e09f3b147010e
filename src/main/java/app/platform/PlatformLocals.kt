package app.platform

import cafe.adriel.voyager.navigator.LocalNavigator

/** The composition locals the dialog screens read: [controller] is the screen's Voyager navigator. */
object PlatformLocals {
    @JvmField
    val controller = LocalNavigator
}
