package hd0

/** Stands for kotlinx.coroutines.channels.BufferOverflow (the real enum). */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
