/*
 * Builds the highlight for the tab at the current selectedIndex: it looks up that tab's TabBounds
 * in the list it receives, places a modifier over it, then insets, rounds and fills it, and passes
 * the modifier with the Composer to d1.p_2.a.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import components.TabBounds
import content.ContentLambda
import indicator.TabOffsetFactory
import modifiers.tabOffset
import theme.AppColors

class ListItemContent(
    val startPadding: Float,
    val endPadding: Float,
    val selectedIndex: State<Int>,
) : ContentLambda {

    /**
     * selectedIndex is read on every call, so it must lie within the list's bounds and point at a
     * TabBounds, or the lookup or the cast throws.
     */
    override fun invoke(list: Any?, composer: Any?, changed: Any?): Any? {
        val items = list as List<*>
        val selected = items[selectedIndex.value] as TabBounds
        // The order matters: the offset places the box at the tab first and the padding then
        // narrows it, and clip comes before background so the fill takes corners of 28 percent of
        // the box's size.
        d1.p_2.a(
            0,
            Modifier
                .tabOffset(TabOffsetFactory(selected, 6))
                .padding(start = startPadding.dp, end = endPadding.dp)
                .clip(RoundedCornerShape(28))
                .fillMaxSize()
                .background(Color(AppColors.background.toULong()), RectangleShape)
                .zIndex(0f),
            composer as Composer
        )
        return Unit
    }
}
