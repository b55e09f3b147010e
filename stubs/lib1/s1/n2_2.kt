// Stands for androidx.compose.material3.NavigationBarItemColors (R8 name s1.n2_2): its constructor with the
// colours packed as longs (selected icon, selected text, indicator, unselected icon, unselected text, disabled
// icon, disabled text), handing on to the real class.
package s1

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.ui.graphics.Color

typealias n2_2 = NavigationBarItemColors

fun n2_2(
    selectedIconColor: Long, selectedTextColor: Long, selectedIndicatorColor: Long, unselectedIconColor: Long,
    unselectedTextColor: Long, disabledIconColor: Long, disabledTextColor: Long,
): NavigationBarItemColors = NavigationBarItemColors(
    Color(selectedIconColor.toULong()), Color(selectedTextColor.toULong()), Color(selectedIndicatorColor.toULong()),
    Color(unselectedIconColor.toULong()), Color(unselectedTextColor.toULong()), Color(disabledIconColor.toULong()),
    Color(disabledTextColor.toULong()),
)
