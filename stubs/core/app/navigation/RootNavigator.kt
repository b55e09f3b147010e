/* Voyager's Navigator.parent chain, as the extension the app's screens call: navigator.rootNavigator(). */
package app.navigation

import cafe.adriel.voyager.navigator.Navigator

/** The outermost navigator above this one; throws when there is no navigator. */
@JvmName("rootNavigatorOf")
fun Navigator?.rootNavigator(): Navigator = rootNavigator(requireNotNull(this) { "No navigator in composition" })
