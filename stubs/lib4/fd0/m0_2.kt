package fd0

/** Stands for kotlinx.coroutines.Deferred (R8 name fd0.m0_2): the real type. */
typealias m0_2 = kotlinx.coroutines.Deferred<*>
