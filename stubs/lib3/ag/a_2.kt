// Stands for cafe.adriel.voyager.navigator.tab.Tab (R8 name ag.a_2) with its composable options getter under its
// R8 name e(composer), and TabOptions' title under its R8 name b: each hands on to the real member.
package ag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

typealias a_2 = Tab

private val optionsOf: @Composable (Tab) -> TabOptions = { it.options }

/** Tab.options, read with the caller's composer. */
fun Tab.e(composer: Composer): TabOptions = x1.cast<Function3<Any?, Composer, Int, TabOptions>>(optionsOf)(this, composer, 0)

/** TabOptions.title. */
val TabOptions.b: String get() = title
