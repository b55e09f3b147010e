@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package jd0

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Stands for kotlinx.coroutines.flow.internal.ChannelFlow (R8 name jd0.e_2): the real type; b is its capacity,
 * c its onBufferOverflow, i() its dropChannelOperators().
 */
typealias e_2 = ChannelFlow<*>

val ChannelFlow<*>.b: Int get() = capacity

val ChannelFlow<*>.c: BufferOverflow get() = onBufferOverflow

fun <T> ChannelFlow<T>.i(): Flow<T>? = dropChannelOperators()
