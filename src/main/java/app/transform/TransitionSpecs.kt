package app.transform

import app.navigation.TransitionEvent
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
