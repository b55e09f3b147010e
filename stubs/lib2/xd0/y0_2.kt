package xd0

import java.util.concurrent.ConcurrentHashMap

/** Stands for kotlinx.serialization.internal.ParametrizedCacheEntry: a maps the type-argument keys (k0_2 lists) to a cached result. */
class y0_2 {
    @JvmField
    val a: ConcurrentHashMap<List<k0_2>, Result<td0.a_2<*>?>> = ConcurrentHashMap()
}
