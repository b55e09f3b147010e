package fd0

/** Stands for kotlinx.coroutines.CancellableContinuation (R8 name fd0.n_2): the real type. */
typealias n_2<T> = kotlinx.coroutines.CancellableContinuation<T>
