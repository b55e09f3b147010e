package hd0

/** Stands for kotlinx.coroutines.channels.Channel (the real interface). */
typealias n_2 = kotlinx.coroutines.channels.Channel<Any?>
