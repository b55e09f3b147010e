package app.tasks2

import app.pipeline2.SwitchCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// the match-type explanation dialog's (app.pipeline2.CachedProductViewModel) mapping step, told
// apart by kind as R8 merged the FlowMapper steps (it takes a flow of product matches, so the other kinds' FlowMapper
// calls, over flows of other values, don't reach it).

/** Kind 6: a product's match (product3.Hair or Skin, or null) as the dialog's state (SwitchCollector selector 0). */
@Suppress("FunctionName")
fun FlowMapper(upstream: Flow<product3.ProductBase?>, kind: Int): Flow<Any?> = when (kind) {
    6 -> flow { upstream.collect(SwitchCollector(this, 0)) }
    else -> throw AssertionError(kind)
}
