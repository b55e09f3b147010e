package z80

/** Stands for the coroutine scope of a view model (R8 name z80.a_2, androidx.lifecycle's CloseableCoroutineScope): typed as the real CoroutineScope. */
typealias a_2 = kotlinx.coroutines.CoroutineScope
