package app.tabbar

import androidx.compose.runtime.Composable
import app.navigation.ScreenResult
import app.navigation.ScreenResultListener
import app.tabs.AppTab

/** A tab's place in the tab bar ([index], from 0) and its title. */
data class TabOptions(val index: Int, val title: String)

/**
 * A tab of the home screen as the History tab writes it (app.ingredient.state.HistoryTabScreen): its [type], its
 * [options] and its Content. The tab host takes tabs as [AppTab]s (Voyager tabs): [ScreenTab] is that form of it.
 */
interface TabScreen {
    val type: Any

    @Composable
    fun options(): TabOptions

    @Composable
    fun Content()
}

/**
 * [screen] as the tab host's [AppTab]: the same type, options and content; a screen result handed to the tab goes
 * on to the screen when it takes results. Keyed by the screen's class, as Voyager keys a tab object.
 */
class ScreenTab(val screen: TabScreen) : AppTab, ScreenResultListener, app.navigation5.ScreenHandler {
    override val key: String get() = screen::class.java.name

    override fun getType(): Any = screen.type

    override val options: cafe.adriel.voyager.navigator.tab.TabOptions
        @Composable
        get() {
            val options = screen.options()
            return cafe.adriel.voyager.navigator.tab.TabOptions(index = options.index.toUShort(), title = options.title)
        }

    @Composable
    override fun Content() = screen.Content()

    override fun onResult(result: ScreenResult) {
        (screen as? ScreenResultListener)?.onResult(result)
    }

    // a result the tab host hands the tab shown (EffectBlock kind 26: the mystery game's) goes on to the
    // screen when it handles screens (the Home tab).
    override fun handleScreen(result: app.navigation5.Screen) {
        (screen as? app.navigation5.ScreenHandler)?.handleScreen(result)
    }

    override fun equals(other: Any?): Boolean = other is ScreenTab && other.screen == screen

    override fun hashCode(): Int = screen.hashCode()
}
