package io.ktor.utils.io

import kotlin.coroutines.Continuation

/** Stands for io.ktor.utils.io.ByteChannel (R8 name io.ktor.utils.io.m_2): the real type, with its called members under their R8 names. */
typealias m_2 = ByteChannel

/** flush, in the compiled form of a suspend call that takes its continuation: it completes at once. */
fun ByteChannel.g(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>): Any {
    flush()
    return Unit
}
