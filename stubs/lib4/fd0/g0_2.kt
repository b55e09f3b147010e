package fd0

/** Stands for kotlinx.coroutines.CoroutineScope (R8 name fd0.g0_2): the real type. */
typealias g0_2 = kotlinx.coroutines.CoroutineScope

/** CoroutineScope.coroutineContext under its R8 name. */
fun kotlinx.coroutines.CoroutineScope.d(): kotlin.coroutines.CoroutineContext = coroutineContext
