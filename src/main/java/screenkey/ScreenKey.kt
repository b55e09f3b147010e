package screenkey

import cafe.adriel.voyager.core.screen.Screen

/**
 * A screen's key for the navigator: its class and instance, so two screens of one class (two questions'
 * discussions on the stack) keep their own view models and saved state, and one screen always gives the same key.
 */
fun screenKeyOf(screen: Screen): String = "${screen::class.java.name}@${Integer.toHexString(System.identityHashCode(screen))}"
