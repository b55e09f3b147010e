package app.common

import cafe.adriel.voyager.navigator.Navigator

/** the outermost navigator of [navigator]'s parent chain (util.findRootNavigator). */
fun findRootNavigator(navigator: Navigator): Navigator = util.findRootNavigator(navigator)
