package fd0

/** Stands for kotlinx.coroutines' delayToNanos (R8 name fd0.j0_2.a): milliseconds to nanoseconds, saturating. */
object j0_2 {
    @JvmStatic
    fun a(timeMillis: Long): Long = when {
        timeMillis <= 0L -> 0L
        timeMillis >= Long.MAX_VALUE / 1_000_000L -> Long.MAX_VALUE
        else -> timeMillis * 1_000_000L
    }
}
