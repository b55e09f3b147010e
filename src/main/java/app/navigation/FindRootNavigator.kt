package app.navigation

import cafe.adriel.voyager.navigator.Navigator

/** The outermost navigator above [navigator] (util.findRootNavigator). */
fun findRootNavigator(navigator: Navigator): Navigator = util.findRootNavigator(navigator)
