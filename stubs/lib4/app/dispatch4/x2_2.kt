package app.dispatch4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Stands for androidx.compose.material3.NavigationBarKt (R8 name app.dispatch4.x2_2): a is
 * NavigationBarItem in its compiled form, whose RowScope receiver R8 dropped (the item does not use it
 * beyond weight); the real item is called on foundation's RowScope instance. Its one caller (the bottom tab bar,
 * app.executor.AppUtilsKt.BottomNavigationItem) passes false for enabled and alwaysShowLabel, the placeholders a
 * compiled call passes for arguments left at their defaults (R8 dropped the $default mask with interactionSource):
 * the item takes material3's defaults for them (enabled, label always shown), so a tap selects the tab.
 */
object x2_2 {
    private val rowScope: RowScope by lazy {
        Class.forName("androidx.compose.foundation.layout.RowScopeInstance").getField("INSTANCE").get(null) as RowScope
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(selected: Boolean, onClick: Function0<*>, icon: Any, modifier: Modifier?, enabled: Boolean, label: Any?,
          alwaysShowLabel: Boolean, colors: NavigationBarItemColors, composer: Composer, changed: Int) {
        val iconContent = CompiledCalls.content(icon)!!
        val labelContent = CompiledCalls.content(label)
        CompiledCalls.call(composer) {
            with(rowScope) {
                NavigationBarItem(
                    selected = selected, onClick = onClick as () -> Unit, icon = iconContent, modifier = modifier ?: Modifier,
                    enabled = true, label = labelContent, alwaysShowLabel = true, colors = colors,
                )
            }
        }
    }
}
