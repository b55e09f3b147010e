package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The UV badge's progress runs up to the UV value; a zero or negative value leaves it where it is. */
class UvProgressAnimationTest {
    /** Frames 16 ms apart, so the spring runs to its end. */
    private object Frames : MonotonicFrameClock {
        private var now = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(16_000_000L.also { now += it }.let { now })
    }

    @Test
    fun animatesOnlyToAPositiveUvValue() = runBlocking(Frames) {
        val progress = Animatable(2f)
        uvProgressAnimation(progress, mutableStateOf(0.dp))
        uvProgressAnimation(progress, mutableStateOf((-3).dp))
        assertEquals(2f, progress.value, 0f)
        uvProgressAnimation(progress, mutableStateOf(7.dp))
        assertEquals(7f, progress.value, 0f)
    }
}
