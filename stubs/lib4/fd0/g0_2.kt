package fd0

/** Stands for kotlinx.coroutines.CoroutineScope (R8 name fd0.g0_2): the real type. */
typealias g0_2 = kotlinx.coroutines.CoroutineScope
