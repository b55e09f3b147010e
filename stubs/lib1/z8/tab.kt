// Stands for cafe.adriel.voyager.navigator.tab (R8 package z8): a_2 = Tab, c_2 = TabNavigator with current under its
// R8 name a(), e_2.a = the TabNavigator composable in compiled form (the real one, showing the content block) and,
// as a field, the real LocalTabNavigator (R8 merged TabNavigatorKt's members into one class).
package z8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator

typealias a_2 = Tab

typealias c_2 = TabNavigator

/** TabNavigator.current. */
fun TabNavigator.a(): Tab = current

object e_2 {
    /** LocalTabNavigator. */
    @JvmField
    val a: androidx.compose.runtime.ProvidableCompositionLocal<TabNavigator> = cafe.adriel.voyager.navigator.tab.LocalTabNavigator

    private val navigator: @Composable (Tab, Any) -> Unit = { tab, content ->
        TabNavigator(tab) { x1.cast<@Composable (TabNavigator) -> Unit>(x1.ComposerAdapter.adapt(content))(it) }
    }

    /** TabNavigator(tab, content = content); the tab-disposable slot is the default when null. */
    @JvmStatic
    fun a(tab: Tab, tabDisposable: Any?, content: Any, composer: Composer, changed: Int) {
        x1.cast<Function4<Any?, Any?, Composer, Int, Any?>>(navigator)(tab, content, composer, 0)
    }
}
