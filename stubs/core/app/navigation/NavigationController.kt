/*
 * Voyager's Navigator (cafe.adriel.voyager.navigator.Navigator) under the app's names: NavigationController is
 * the navigator, current() its last stack event (what the screen transitions read), rootNavigator the navigator
 * at the top of the parent chain.
 */
package app.navigation

import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.Navigator

typealias NavigationController = Navigator

/** The navigator's last stack event (push, replace, pop or idle). */
fun Navigator.current(): StackEvent = lastEvent

/** The outermost navigator: [navigator] itself when it has no parent. */
fun rootNavigator(navigator: Navigator): Navigator {
    var current = navigator
    while (true) current = current.parent ?: return current
}
