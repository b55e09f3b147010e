package core

import androidx.compose.runtime.State
import cafe.adriel.voyager.navigator.tab.TabNavigator

/**
 * The calculation of a derived state over the tab host's navigator state (kind 1): the tab currently shown, or
 * null while no tab navigator is stored yet.
 */
class CurrentTabProducer(private val state: Any, private val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        1 -> (state as State<TabNavigator?>).value?.current
        else -> throw AssertionError(kind)
    }
}
