package fd0

/** Stands for kotlinx.coroutines.ExecutorCoroutineDispatcher (R8 name fd0.d1_2): the real type. */
typealias d1_2 = kotlinx.coroutines.ExecutorCoroutineDispatcher
