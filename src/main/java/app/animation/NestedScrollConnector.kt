/*
 * Passes Compose nested scrolling to a NestedScrollDelegate, acting only on the scroll and fling
 * left over after the child consumed its share; when disabled it consumes nothing.
 */
package app.animation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class NestedScrollConnector(
    val delegate: NestedScrollDelegate,
    var enabled: Boolean
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (!enabled) return Offset.Zero
        if (delegate.controller.isBusy()) return Offset.Zero
        // Available offset goes to float, is adjusted, run through controller.next, adjusted again
        // and turned back into an Offset by apply; the result is reported as consumed, and nothing
        // is consumed while the controller is busy.
        return delegate.apply(delegate.adjust(delegate.controller.next(delegate.adjust(delegate.toFloat(available)))))
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (!enabled) return Velocity.Zero
        // Consumed velocity is the part next does not return: available 1000 with 300 returned
        // reports 700.
        return available - delegate.next(available)
    }
}
