package app.animation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

/**
 * The producer of a fixed-period ticker channel (R8 name app.animation.f2_2, after kotlinx.coroutines'
 * ticker block): after the initial delay it sends Unit, then again after each delay.
 */
@Suppress("UNUSED_PARAMETER")
fun f2_2(delayMillis: Long, initialDelayMillis: Long, completion: Continuation<*>?): suspend ProducerScope<Unit>.() -> Unit = {
    delay(initialDelayMillis)
    while (true) {
        channel.send(Unit)
        delay(delayMillis)
    }
}
