package hd0

/**
 * Stands for kotlinx.coroutines.channels.Channel.Factory's internal CHANNEL_DEFAULT_CAPACITY (b): the
 * "kotlinx.coroutines.channels.defaultBuffer" system property, 64 when unset, as the real one reads it.
 */
object m_2 {
    @JvmField val b: Int = Integer.getInteger("kotlinx.coroutines.channels.defaultBuffer", 64).coerceIn(1, Int.MAX_VALUE - 1)
}
