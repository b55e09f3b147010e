package app.presenter

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** Mystery product game: the card's SwipeController, the player's guess as a swipe. */
class SwipeControllerTest {
    /** Frames 16 ms apart, so the card's animations run to their end. */
    private object Frames : MonotonicFrameClock {
        private var now = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L.also { now += it }.let { now })
    }

    /** The game's set of blocked directions (an immutable list type in the app), over a plain list. */
    private fun blocked(vararg directions: SwipeDirection) = directions.toList().let { list ->
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(cd0.d_2::class.java)) { _, method, args -> method.invoke(list, *(args ?: arrayOf())) } as cd0.d_2
    }

    private val events = mutableListOf<Any>()

    private fun card(vararg blocked: SwipeDirection) =
        SwipeController(400f, 200f, blocked(*blocked), { events += it }, { events += "cancelled" }, { events += "back" }, { true })

    /** A swipe right flies the card out past its width, reports the guess and shows it in full. */
    @Test
    fun aSwipeRightReportsTheGuess() = runBlocking(Frames) {
        val card = card(SwipeDirection.Up, SwipeDirection.Down)
        card.animateSwipe(SwipeDirection.Right)
        assertEquals(listOf<Any>(SwipeDirection.Right), events)
        assertEquals(Offset(600f, 0f), card.anchoredDragState.value)
        assertEquals(1f, card.progress.floatValue, 0f)
        assertEquals(SwipeDirection.Right, card.swipeDirection.value)
    }

    /** A drag short of a quarter of the card goes back to the middle and the guess is withdrawn. */
    @Test
    fun aShortDragIsCancelled() = runBlocking(Frames) {
        val card = card()
        card.anchoredDragState.snapTo(Offset(-90f, 0f))
        assertTrue(card.isWithinThresholds())
        card.cancelSwipe()
        assertEquals(listOf<Any>("cancelled"), events)
        assertEquals(Offset(0f, 0f), card.anchoredDragState.value)
        assertEquals(0f, card.progress.floatValue, 0f)
        assertNull(card.swipeDirection.value)
        card.anchoredDragState.snapTo(Offset(-100f, 0f))
        assertFalse(card.isWithinThresholds())
    }

    /** Blocked directions are pinned at zero; the others stop at the card's range. */
    @Test
    fun blockedDirectionsArePinned() {
        val card = card(SwipeDirection.Left, SwipeDirection.Up)
        assertEquals(Offset(0f, 200f), card.coerceOffset(Offset(-600f, 300f)))
        assertEquals(Offset(400f, 0f), card.coerceOffset(Offset(900f, -50f)))
    }

    /** The card's actions (ScreenActions launching ProductLoadAction): mode 0 cancels the swipe, others return the card. */
    @Test
    fun screenActionsCancelOrReturnTheCard() = runBlocking(Frames) {
        val card = card()
        card.anchoredDragState.snapTo(Offset(-90f, 0f))
        coroutineScope { ScreenActions(this, card, 0).invoke() }
        assertEquals(Offset(0f, 0f), card.anchoredDragState.value)
        card.anchoredDragState.snapTo(Offset(300f, 0f))
        coroutineScope { ScreenActions(this, card, 1).invoke() }
        assertEquals(listOf<Any>("cancelled", "back"), events)
        assertEquals(Offset(0f, 0f), card.anchoredDragState.value)
    }
}
