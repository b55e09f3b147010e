@file:OptIn(ExperimentalMaterial3Api::class)

package app.animation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import animation.fling.FloatAnimatable
import x1.cast

/** The pull-to-refresh state an indicator follows (material3's, as [FloatAnimatable] hands it on). */
typealias FloatAnimatableState = FloatAnimatable

/** The pull-to-refresh indicator, called in compiled form: material3's PullToRefreshDefaults.Indicator. */
object RefreshIndicatorDefaults {
    private val indicatorBlock: @Composable (PullToRefreshState, Boolean, Modifier, Color, Color, Dp) -> Unit =
        { state, refreshing, modifier, containerColor, color, threshold ->
            PullToRefreshDefaults.Indicator(state, refreshing, modifier, containerColor, color, threshold)
        }

    /**
     * Draws the spinner that follows [state]'s pull distance and spins while [refreshing]: [indicatorColor] for the
     * arc on a [backgroundColor] disc; [indicatorSize] (dp) is the pull distance at which it is fully shown.
     */
    @JvmStatic
    fun indicator(
        state: FloatAnimatableState, refreshing: Boolean, modifier: Modifier, indicatorColor: Color,
        backgroundColor: Color, indicatorSize: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        cast<Function8<Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>>(indicatorBlock)(
            state, refreshing, modifier, backgroundColor, indicatorColor, indicatorSize.dp, composer, 0,
        )
    }
}
