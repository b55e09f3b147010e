/*
 * Disposes a navigator, then each descendant depth-first, then empties its children map.
 */
package app.ui4

import app.navigator.Navigator

fun disposeRecursively(navigator: Navigator) {
    disposeNavigator(navigator)
    for (childNavigator: Navigator in navigator.children.values) disposeRecursively(navigator = childNavigator)
    navigator.children.clear()
}
