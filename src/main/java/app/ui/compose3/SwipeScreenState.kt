package app.ui.compose3

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import app.presenter.Alignment
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The mystery game's card as it is dragged and thrown (the game board): its offset; a throw past a third of
 * the card's size (or a direction button) flies it out and reports the direction ([onSwiped]); a drag reports that
 * it started and ended ([onSwipeStateChanged], which blocks the buttons meanwhile); [qualify] reports that the
 * guess has been judged ([onQualified]).
 */
class SwipeScreenState(
    private val scope: CoroutineScope,
    private val onSwiped: (Alignment) -> Unit,
    private val onQualified: () -> Unit,
    private val onSwipeStateChanged: (Boolean) -> Unit,
) {
    val offsetX = Animatable(0f)
    val offsetY = Animatable(0f)

    fun onDragStart() = onSwipeStateChanged(true)

    fun onDrag(dx: Float, dy: Float) {
        scope.launch {
            offsetX.snapTo(offsetX.value + dx)
            offsetY.snapTo(offsetY.value + dy)
        }
    }

    /** Ends a drag of a card [width] x [height] big: far enough it is thrown that way, else it goes back. */
    fun onDragEnd(width: Float, height: Float) {
        val x = offsetX.value
        val y = offsetY.value
        val direction = when {
            abs(x) >= abs(y) && abs(x) > width / 3 -> if (x > 0) Alignment.Right else Alignment.Left
            abs(y) > abs(x) && abs(y) > height / 3 -> if (y > 0) Alignment.Down else Alignment.Up
            else -> null
        }
        onSwipeStateChanged(false)
        if (direction != null) swipe(direction, width, height) else scope.launch { reset() }
    }

    /** Flies the card out towards [direction] and reports the guess. */
    fun swipe(direction: Alignment, width: Float, height: Float) {
        scope.launch {
            when (direction) {
                Alignment.Left -> offsetX.animateTo(-2 * width)
                Alignment.Right -> offsetX.animateTo(2 * width)
                Alignment.Up -> offsetY.animateTo(-2 * height)
                Alignment.Down -> offsetY.animateTo(2 * height)
            }
            onSwiped(direction)
        }
    }

    /** Puts the card back in its place. */
    suspend fun reset() {
        offsetX.animateTo(0f)
        offsetY.animateTo(0f)
    }

    fun qualify() = onQualified()
}

@Composable
fun rememberSwipeScreenState(
    onSwiped: (Alignment) -> Unit,
    onQualified: () -> Unit,
    onSwipeStateChanged: (Boolean) -> Unit,
): SwipeScreenState {
    val scope = rememberCoroutineScope()
    val swiped = rememberUpdatedState(onSwiped)
    val qualified = rememberUpdatedState(onQualified)
    val changed = rememberUpdatedState(onSwipeStateChanged)
    return remember(scope) {
        SwipeScreenState(scope, { swiped.value(it) }, { qualified.value() }, { changed.value(it) })
    }
}
