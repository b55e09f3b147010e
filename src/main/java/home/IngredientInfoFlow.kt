package home

import app.pipeline2.SwitchCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Kind 0 (the skin-match ingredient dialog): each cached MatchTypeIngredientInfo as the product id and tag
 * name the tag is looked up by (SwitchCollector's selector 13 makes the pair).
 */
@Suppress("FunctionName")
fun IngredientInfoFlow(upstream: Flow<*>, kind: Int): Flow<Any?> = when (kind) {
    0 -> flow<Any?> {
        val mapper = SwitchCollector(this, 13)
        upstream.collect { mapper.emit(it) }
    }
    else -> throw AssertionError(kind)
}
