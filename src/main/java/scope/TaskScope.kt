package scope

/** The coroutine scope an effect lambda runs in. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
