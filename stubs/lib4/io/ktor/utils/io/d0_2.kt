package io.ktor.utils.io

/** Stands for io.ktor.utils.io.ByteWriteChannel (R8 name io.ktor.utils.io.d0_2): the real type. */
typealias d0_2 = ByteWriteChannel
