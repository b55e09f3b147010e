package keys

import cafe.adriel.voyager.core.screen.Screen

/** A screen's key under the name the certification sheet reads it by (a20.screenKey: its class's unique key). */
fun keyFor(screen: Screen): String = a20.screenKey(screen)
