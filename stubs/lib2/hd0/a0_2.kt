package hd0

import kotlinx.coroutines.channels.ReceiveChannel

/** Stands for kotlinx.coroutines.channels.ReceiveChannel (the real interface): a() = receive. */
typealias a0_2 = ReceiveChannel<Any?>

suspend fun <E> ReceiveChannel<E>.a(): E = receive()
