// Stands for androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture (R8 name i4.l_2): a future that
// hands on to its delegate b.
package i4

import java.util.concurrent.Future

class l_2<V>(@JvmField val b: Future<V>) : Future<V> by b
