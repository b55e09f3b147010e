package hd0

import kotlinx.coroutines.channels.SendChannel

/** Stands for kotlinx.coroutines.channels.SendChannel (the real interface): h(element) = trySend, m(cause) = close. */
typealias j_2 = SendChannel<Any?>

fun <E> SendChannel<E>.h(element: E) = trySend(element)

fun SendChannel<*>.m(cause: Throwable?): Boolean = close(cause)
