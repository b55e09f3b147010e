// Stands for cafe.adriel.voyager.navigator.Navigator (R8 name w8.c_2): the real class, with its R8-named
// members as extensions that hand on to the real ones.
package w8

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.stack.StackEvent
import cafe.adriel.voyager.navigator.Navigator

typealias c_2 = Navigator

/** Navigator.items. */
fun Navigator.b(): List<Screen> = items

/** Navigator.lastEvent. */
fun Navigator.c(): StackEvent = lastEvent

/** Navigator.pop. */
fun Navigator.d(): Boolean = pop()

/** Navigator.push. */
fun Navigator.e(screen: Screen) = push(screen)

/** Navigator.replace. */
fun Navigator.f(screen: Screen) = replace(screen)

/** Navigator.parent. */
val Navigator.d: Navigator? get() = parent
