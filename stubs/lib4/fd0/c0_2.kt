package fd0

/** Stands for kotlinx.coroutines.CoroutineDispatcher (R8 name fd0.c0_2): the real type. */
typealias c0_2 = kotlinx.coroutines.CoroutineDispatcher
