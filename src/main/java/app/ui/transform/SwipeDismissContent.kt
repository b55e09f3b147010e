/*
 * Draws the background behind a swipe-to-dismiss row. A colour is picked from the box's current
 * value and animated toward each new target, then passed to SwipeBackground with a flag read from
 * a derived state.
 */
package app.ui.transform

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import lambdas.SharedLambda
import swipe.SwipeBackground

class SwipeDismissContent(
    val dismissState: SwipeToDismissBoxState,
    val neutralColor: Color,
    val dismissPureRed: Color,
    val dismissPalePink: Color
) {

    @Composable
    operator fun RowScope.invoke() {
        val targetColor = when (dismissState.currentValue) {
            // A completed start-to-end swipe shows neutralColor rather than a red shade.
            SwipeToDismissBoxValue.StartToEnd -> neutralColor
            SwipeToDismissBoxValue.EndToStart -> dismissPureRed
            SwipeToDismissBoxValue.Settled -> dismissPalePink
        }
        val color = animateColorAsState(targetColor)
        // remember keeps a single derivedStateOf instance across recompositions, so readers
        // recompose only when its computed result changes.
        val direction = remember { derivedStateOf(SharedLambda(dismissState, 9)) }
        SwipeBackground(
            direction.value as SwipeToDismissBoxValue == SwipeToDismissBoxValue.StartToEnd,
            color.value
        )
    }
}
