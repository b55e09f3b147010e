package app.transform

import cafe.adriel.voyager.core.stack.StackEvent as TransitionEvent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import d4.h_2
import app.executor.g_2
import s40.b_2
import app.animation3.d0_2
import app.animation3.e0_2
import app.animation3.y

class TransitionSpecs(
    val variant: Int,
) {
    fun enterTransition(
        lastEvent: TransitionEvent
    ): d0_2 {
        // Variant 0 ignores lastEvent. Any other variant slides by the offset lastEvent gives for
        // the full size.
        return when (variant) {
            0 -> {
                y.c(g_2.Y(500, 0, null, 6), 2)
            }
            else -> y.j(
                { fullSize -> lastEvent.enterOffset(fullSize) },
                g_2.V(400.0F, h_2(b_2.e(1, 1)), 1),
            )
        }
    }

    fun exitTransition(
        lastEvent: TransitionEvent,
    ): e0_2 {
        // This mirrors enterTransition with the same variant split and spec arguments, using
        // exitOffset instead.
        return when (variant) {
            0 -> {
                y.d(g_2.Y(500, 0, null, 6), 2)
            }
            else -> y.n(
                { fullSize -> lastEvent.exitOffset(fullSize) },
                g_2.V(400.0F, h_2(b_2.e(1, 1)), 1),
            )
        }
    }

}

// The navigator's last stack event (Voyager's StackEvent): going back slides the new screen in from the left and
// the old one out to the right; any other event the other way round (app/transform/DirectionMapper.java keeps the
// same signs).
private fun TransitionEvent.enterOffset(fullSize: IntSize) =
    IntOffset(if (this == TransitionEvent.Pop) -fullSize.width else fullSize.width, 0)

private fun TransitionEvent.exitOffset(fullSize: IntSize) =
    IntOffset(if (this == TransitionEvent.Pop) fullSize.width else -fullSize.width, 0)
