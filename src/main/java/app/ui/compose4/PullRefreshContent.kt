/*
 * Places the pull-to-refresh indicator at the top center of the surrounding box, passing on the
 * animated state, the refreshing flag, both colors and the size.
 */
package app.ui.compose4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import animation.fling.FloatAnimatable
import app.animation.FloatAnimatableState
import app.animation.RefreshIndicatorDefaults

/** Draws the pull-to-refresh indicator at the top center of the box. */
class PullRefreshContent(
    state: FloatAnimatableState,
    private val refreshing: Boolean,
    private val indicatorColor: Color,
    private val backgroundColor: Color,
    private val indicatorSize: Float
) : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * This assignment compiles only if FloatAnimatableState is a FloatAnimatable, so the indicator
     * receives the state through that type.
     */
    private val state: FloatAnimatable = state

    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // When changed and 6 is zero, the box scope is compared: a changed scope adds 4 and an
        // unchanged one adds 2. The body is skipped only when dirty and 19 equal 18 and the
        // composer is skipping.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(boxScope)) 4 else 2)
        } else {
            changed
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // align needs the BoxScope receiver, which is why the box scope is used for this
            // modifier.
            val modifier = with(boxScope) { Modifier.align(Alignment.TopCenter) }
            RefreshIndicatorDefaults.indicator(
                state, refreshing, modifier, indicatorColor, backgroundColor, indicatorSize, composer, 0, 0
            )
        }
    }
}
