package io.ktor.utils.io

/** Stands for io.ktor.utils.io.ByteReadChannel (R8 name io.ktor.utils.io.t_2): the real type; d() is isClosedForRead. */
typealias t_2 = ByteReadChannel

fun ByteReadChannel.d(): Boolean = isClosedForRead
